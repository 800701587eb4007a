/*
 * Observable source that reads the saved collections from BusUserStore, emits them as one list,
 * then completes.
 */
package app.bus.collections;

import app.bus.data.BusUserStore;
import app.bus.data2.CollectionItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.EmptyList;

import java.util.List;

public final class CollectionsOnSubscribe<T> implements ObservableOnSubscribe {


    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BusUserStore store = BusUserStore.INSTANCE;
        List<CollectionItem> collections = BusUserStore.getCollections();
        // A missing collection list is emitted as an empty list.
        List launches = collections == null ? EmptyList.INSTANCE : collections;

        // Exactly one onNext comes before onComplete, so the observer sees a single full list.
        emitter.onNext(launches);
        emitter.onComplete();
    }

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final CollectionsOnSubscribe instance = new CollectionsOnSubscribe<>();
}
