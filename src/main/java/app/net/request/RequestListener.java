/*
 * Callbacks for a request's three outcomes: converted data, a failure, or cancellation.
 */
package app.net.request;

public interface RequestListener<T> {
    void onSuccess(Request<T> request, T data);

    void onError(Request<T> request, Throwable e);

    void onCancelled(Request<T> request);
}
