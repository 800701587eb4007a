/*
 * Receives the list built by CombineFunction and rebuilds the presenter's shared collections list
 * on the main thread, putting nearby stations first and the received items after them. The
 * activity then refreshes its empty view and stops the loading indicator. On error the list is
 * left untouched and only the view is refreshed.
 */
package app.bus.search;

import app.bus.data.BusUserStore;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class CollectionObserver implements Observer {
    public final HomePresenter presenter;

    @Override
    public void onSubscribe(Disposable d) {
        if (d == null) {
            Intrinsics.checkNotNullParameter(d, "d");
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        } else {
            presenter.activity.refreshEmptyView();
            presenter.activity.setLoading(false);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object value) {
        List t = (List) value;
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        } else {
            // Clearing first makes each emission replace the previous contents instead of
            // appending to them.
            presenter.collections.clear();
            Collection nearbyStations = BusUserStore.INSTANCE.getNearbyStations();
            if (nearbyStations != null && !nearbyStations.isEmpty()) {
                presenter.collections.addAll(nearbyStations);
            }

            // With CombineFunction's output, this appends up to three collections and then every
            // history item.
            presenter.collections.addAll((Collection) t);
            presenter.activity.refreshEmptyView();
            presenter.activity.setLoading(false);
        }
    }

    public CollectionObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
