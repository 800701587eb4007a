/*
 * Zip combiner for the home list: it copies the collection list and the history list into one new
 * list, with at most three collections placed ahead of all the history items.
 */
package app.bus.search;

import app.bus.data2.CollectionItem;
import app.bus.data2.HistoryItem;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CombineFunction<T1, T2, R> implements BiFunction<List<? extends CollectionItem>, List<? extends HistoryItem>, List<? extends Object>> {

    public static final CombineFunction INSTANCE = new CombineFunction();

    @Override
    public List<? extends Object> apply(List<? extends CollectionItem> collections, List<? extends HistoryItem> historyItems) {
        if (collections == null) {
            Intrinsics.checkNotNullParameter(collections, "collections");
            throw null;
        }
        if (historyItems == null) {
            Intrinsics.checkNotNullParameter(historyItems, "historyItems");
            throw null;
        }
        // A fresh list is returned and the inputs are not changed. For example, five collections
        // and two history items give five entries: collections 0 to 2, then both history items.
        List data = new ArrayList();
        // At most the first three collections come before the history items.
        data.addAll(collections.size() > 3 ? collections.subList(0, 3) : collections);
        data.addAll(historyItems);
        return data;
    }
}
