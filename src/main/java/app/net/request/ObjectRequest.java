/*
 * Runs one asynchronous request. start maps each string from the source observable through the
 * converter on the IO scheduler, and results arrive on the Android main thread at the success or
 * error handler. Those handlers clear the disposable and notify the listener. The disposable field
 * also serves as the running flag, so start, cancel and both handlers keep it null whenever no
 * subscription is live.
 */
package app.net.request;

import android.util.Log;

import io.reactivex.functions.Function;

public final class ObjectRequest<T> implements Request<T> {

    /** 数据源 */
    public final io.reactivex.Observable<String> observable;

    /** 结果转化器 */
    public final Function<String, T> converter;

    /** 当前订阅 */
    public io.reactivex.disposables.Disposable disposable;

    /** 当前任务监听器 */
    public RequestListener<T> listener;

    public ObjectRequest(io.reactivex.Observable<String> observable, Function<String, T> converter) {
        this.observable = observable;
        this.converter = converter;
    }

    /**
     * Clears the field before disposing so that a later start is allowed. A subscription that has
     * already ended is dropped silently, without onCancelled.
     */
    public void cancel() {
        if (disposable != null) {
            io.reactivex.disposables.Disposable dispose = disposable;
            disposable = null;
            if (dispose.isDisposed()) {
                return;
            }
            dispose.dispose();
            if (listener != null) {
                listener.onCancelled(this);
            }
        }
    }

    /**
     * A non-null disposable means a run is live, so a second start is refused and only logged.
     */
    public void start() {
        if ((disposable != null)) {
            Log.e("ObjectRequest", "请求还在运行中，不能重复请求");
            return;
        }
        disposable = observable
                .map(converter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestSuccessHandler<>(this),
                        new RequestErrorHandler(this));
    }

    /**
     * Handlers pass null here to mark the request idle so it can be started again.
     */
    public static final void setDisposable(ObjectRequest request, io.reactivex.disposables.Disposable disposable) {
        request.disposable = disposable;
    }
}
