/*
 * Receives lists emitted by an RxJava stream and copies them into the owner's historyItems,
 * refreshing the search adapter after each change. On subscribe it hands the Disposable to the
 * owner, so the owner can cancel the subscription later.
 */
package app.bus.search;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LinesObserver implements io.reactivex.Observer {
    public final HomePresenter owner;

    public LinesObserver(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        // On error the list is emptied rather than left stale, then the adapter is refreshed.
        if (e != null) {
            e.printStackTrace();
            owner.historyItems.clear();
            owner.activity.refreshSearchAdapter();
        } else {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (d != null) {
            owner.lineDisposable = d;
        } else {
            Intrinsics.checkNotNullParameter(d, "d");
            throw null;
        }
    }

    @Override
    public void onNext(Object t) {
        List items = (List) t;
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "t");
            throw null;
        }
        // Clear then addAll replaces the contents in place, so the owner keeps the same list
        // object.
        owner.historyItems.clear();
        owner.historyItems.addAll(items);
        owner.activity.refreshSearchAdapter();
    }

    @Override
    public void onComplete() {
    }
}
