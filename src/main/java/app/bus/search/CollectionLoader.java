/*
 * Reads the stored collections when subscribed and emits them as one list followed by completion.
 * HomePresenter.loadHomeData zips it with the recent history source.
 */
package app.bus.search;

import app.bus.data.BusUserStore;
import app.bus.data2.CollectionItem;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CollectionLoader<T> implements ObservableOnSubscribe {
    public static final CollectionLoader INSTANCE = new CollectionLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (emitter == null) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            throw null;
        } else {
            List<CollectionItem> collections = BusUserStore.INSTANCE.getCollections();
            // A null store value becomes an empty list, so zip still gets one item from this
            // source.
            List data = collections == null ? EmptyList.INSTANCE : collections;
            emitter.onNext(data);
            emitter.onComplete();
        }
    }
}
