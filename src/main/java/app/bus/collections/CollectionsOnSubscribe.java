package app.bus.collections;

import app.bus.data.BusUserStore;
import app.bus.data2.CollectionItem;

import c.a.ObservableEmitter;
import c.a.ObservableOnSubscribe;

import java.util.List;

/**
 * Emits the stored collections once, then completes.
 */
public final class CollectionsOnSubscribe<T> implements ObservableOnSubscribe {


    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BusUserStore store = BusUserStore.NONE;
        List<CollectionItem> collections = BusUserStore.getCollections();
        // A missing collection list is emitted as an empty list.
        List launches = collections == null ? d.a.c_2.a : collections;

        c.a.e.e.a.d_2.a_2 createEmitter = (c.a.e.e.a.d_2.a_2) emitter;
        createEmitter.a(launches);
        createEmitter.c();
    }

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final CollectionsOnSubscribe instance = new CollectionsOnSubscribe<>();
}
