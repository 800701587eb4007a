/*
 * Kotlin function object that returns true only for HistoryItem instances.
 * HomePresenter.clearCollections passes it to removeAll to strip history entries from the shared
 * collections list while keeping the other entries.
 */
package app.bus.search;

import app.bus.data2.HistoryItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemPredicate extends Lambda implements Function1 {
    public static final HistoryItemPredicate INSTANCE = new HistoryItemPredicate();

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return it instanceof HistoryItem;
        }
    }

    public HistoryItemPredicate() {
        super(1);
    }
}
