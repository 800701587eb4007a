/*
 * Base RequestListener: cancellation only rejects a null request, and an error prints the
 * throwable's stack trace after the same null checks. Subclasses supply whatever else
 * RequestListener requires, and can override onError.
 */
package app.bus.data;

import kotlin.jvm.internal.Intrinsics;

import app.net.request.Request;
import app.net.request.RequestListener;

public abstract class ErrorLoggingCallback<T> implements RequestListener<T> {

    @Override
    public void onCancelled(Request<T> request) {
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }
    }

    @Override
    public void onError(Request<T> request, Throwable e) {
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }

        e.printStackTrace();
    }
}
