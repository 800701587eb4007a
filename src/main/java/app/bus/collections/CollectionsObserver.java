/*
 * Receives the loaded collection list, copies it into the presenter's items and asks the view to
 * refresh the adapter.
 */
package app.bus.collections;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

public final class CollectionsObserver implements Observer {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        Collection t = (List) o;

        // Clearing first makes each emission replace the list rather than append to it.
        this.presenter.items.clear();
        if(!t.isEmpty()) {
            this.presenter.items.addAll(t);
        }

        this.presenter.getView().refreshAdapter();
    }

    @Override
    public void onError(Throwable e) {
        // On failure the list is emptied so that stale entries are not shown.
        this.presenter.items.clear();
        this.presenter.view.refreshAdapter();
    }

    @Override
    public void onComplete() {
    }

    public CollectionsObserver(CollectionsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final CollectionsPresenter presenter;
}
