/*
 * Emits the stored history list once and then completes, using an empty list when the store
 * returns null. loadHomeData zips it with CollectionLoader, so CombineFunction receives the
 * history items for the home list.
 */
package app.bus.search;

import app.bus.data.BusUserStore;
import app.bus.data2.HistoryItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecentHistoryLoader<T> implements ObservableOnSubscribe {
    public static final RecentHistoryLoader INSTANCE = new RecentHistoryLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            throw null;
        } else {
            List<HistoryItem> history = BusUserStore.INSTANCE.getHistory();
            List data = history != null ? history : EmptyList.INSTANCE;
            emitter.onNext(data);
            emitter.onComplete();
        }
    }
}
