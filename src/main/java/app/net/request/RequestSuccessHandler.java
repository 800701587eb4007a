/*
 * Receives each converted value and clears the request's disposable so the request counts as idle.
 * It then hands the value to the listener when one is set.
 */
package app.net.request;

public final class RequestSuccessHandler<T> implements io.reactivex.functions.Consumer<T> {
    public final ObjectRequest request;

    public RequestSuccessHandler(ObjectRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(T t) {
        ObjectRequest request = this.request;
        request.disposable = null;
        RequestListener requestListener = request.listener;
        if (requestListener != null) {
            requestListener.onSuccess(request, t);
        }
    }
}
