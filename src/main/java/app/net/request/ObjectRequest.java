package app.net.request;

import android.util.Log;

import c.a.d.f_2;

public final class ObjectRequest<T> implements Request<T> {

    /** 数据源 */
    public final c.a.b_2<String> observable;

    /** 结果转化器 */
    public final f_2<String, T> converter;

    /** 当前订阅 */
    public c.a.b.b_2 disposable;

    /** 当前任务监听器 */
    public RequestListener<T> listener;

    public ObjectRequest(c.a.b_2<String> observable, f_2<String, T> converter) {
        this.observable = observable;
        this.converter = converter;
    }

    /**
     * The field is cleared before anything else, so a second cancel does nothing; onCancelled is
     * only reached past the early return.
     */
    public void cancel() {
        if (disposable != null) {
            c.a.b.b_2 dispose = disposable;
            disposable = null;
            if (dispose.a()) {
                return;
            }
            dispose.b();
            if (listener != null) {
                listener.onCancelled(this);
            }
        }
    }

    public void start() {
        // Only one subscription at a time; a start while one is held is logged and ignored.
        if ((disposable != null)) {
            Log.e("ObjectRequest", "请求还在运行中，不能重复请求");
            return;
        }
        // The success and error handlers clear disposable when the request ends, which allows a
        // new start.
        disposable = observable
                .b(converter)
                .b(c.a.g.b_2.b())
                .a(c.a.a.a.b_2.a())
                .a(new RequestSuccessHandler<>(this),
                        new RequestErrorHandler(this));
    }

    public static final void setDisposable(ObjectRequest request, c.a.b.b_2 disposable) {
        request.disposable = disposable;
    }
}
