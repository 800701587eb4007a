/*
 * Main-thread observer for the empty-query history load. Each emitted list replaces the
 * presenter's historyItems, and the activity redraws its search adapter. An error prints the stack
 * trace, empties historyItems and redraws, so the panel shows nothing instead of stale entries.
 */
package app.bus.search;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class SearchResultObserver implements Observer {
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
            e.printStackTrace();
            presenter.historyItems.clear();
            presenter.activity.refreshSearchAdapter();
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
            // Clearing before adding makes the list match the latest emission.
            presenter.historyItems.clear();
            presenter.historyItems.addAll((Collection) t);
            presenter.activity.refreshSearchAdapter();
        }
    }

    public SearchResultObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
