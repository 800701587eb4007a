/*
 * Generic result callback; T is the value a successful task produces.
 */
package app.remote;

/**
 * Receives the result of a remote task on the main thread.
 */
public interface RemoteCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable e);
}
