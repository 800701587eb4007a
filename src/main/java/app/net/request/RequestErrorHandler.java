/*
 * Receives the failure from a request's subscription. It marks the request idle by nulling its
 * disposable, so start can run again, then forwards the throwable to the listener if one is set.
 */
package app.net.request;

public final class RequestErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final ObjectRequest request;

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        ObjectRequest.setDisposable(request, null);
        RequestListener requestListener = request.listener;
        if (requestListener != null) {
            requestListener.onError(request, e);
        }
    }

    public RequestErrorHandler(ObjectRequest request) {
        this.request = request;
    }
}
