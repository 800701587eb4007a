/*
 * Emits the whole stored history as a single list and then completes. HomePresenter.search uses it
 * for an empty query to fill the search panel. A null store value is sent as an empty list.
 */
package app.bus.search;

import app.bus.data.BusUserStore;
import app.bus.data2.HistoryItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HistoryLoader<T> implements ObservableOnSubscribe {
    public static final HistoryLoader INSTANCE = new HistoryLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            throw null;
        } else {
            List<HistoryItem> history = BusUserStore.INSTANCE.getHistory();
            List data = history == null ? EmptyList.INSTANCE : history;
            emitter.onNext(data);
            emitter.onComplete();
        }
    }
}
