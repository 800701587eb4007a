package app.bus.data;

import app.net.request.Request;
import app.net.request.RequestCallback;

/**
 * Cancellation does nothing. An error only prints its stack trace. Both methods throw on null
 * arguments.
 */
public class ErrorLoggingCallback<T> implements RequestCallback<T> {

    @Override
    public void onCancelled(Request<T> request) {
        if (request == null) {
            d.c.b.g_2.a("request");
            throw null;
        }
    }

    @Override
    public void onError(Request<T> request, Throwable e) {
        if (request == null) {
            d.c.b.g_2.a("request");
            throw null;
        }
        if (e == null) {
            d.c.b.g_2.a("e");
            throw null;
        }

        e.printStackTrace();
    }
}
