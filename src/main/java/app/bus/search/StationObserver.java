/*
 * Bridges the callback of one station search request to an RxJava Observer. On success the
 * DataResult's data list, or an empty list when the data is null, goes out as one item followed by
 * completion. On failure the parent callback's onError runs first and the error is then forwarded.
 * A null observer is tolerated, because each call is guarded.
 */
package app.bus.search;

import app.bus.data.ErrorLoggingCallback;
import app.net.request.Request;
import io.reactivex.Observer;
import com.ixreza.chabus.data.bean.DataResult;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StationObserver extends ErrorLoggingCallback {

    /**
     * The subscriber from StationSearchObservable; it may be null.
     */
    public final Observer callback;

    @Override
    public void onError(Request request, Throwable e) {
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
        // The parent handler runs before forwarding, so its handling still happens when no
        // observer is attached.
        super.onError(request, e);
        Observer it = this.callback;
        if (it != null) {
            it.onError(e);
        }
        Observer it2 = this.callback;
        if (it2 != null) {
            it2.onComplete();
        }
    }

    @Override
    public void onSuccess(Request request, Object result) {
        DataResult dataResult = (DataResult) result;
        if (request == null) {
            Intrinsics.checkNotNullParameter(request, "request");
            throw null;
        }
        if (dataResult == null) {
            Intrinsics.checkNotNullParameter(dataResult, "result");
            throw null;
        }
        Observer it = this.callback;
        if (it != null) {
            List list = (List) dataResult.getData();
            it.onNext((list == null) ? EmptyList.INSTANCE : list);
        }
        Observer it2 = this.callback;
        if (it2 != null) {
            it2.onComplete();
        }
    }

    public StationObserver(Observer callback) {
        this.callback = callback;
    }
}
