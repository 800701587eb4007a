/*
 * Comparator that ranks entries by kind, so a sort groups the home list into sections.
 */
package app.bus.search;

import app.bus.data2.CollectionItem;

import java.util.Comparator;

public final class ItemTypeComparator<T> implements Comparator<Object> {
    public static final ItemTypeComparator instance = new ItemTypeComparator();

    public ItemTypeComparator() {
    }

    // Orders nearby stations first, then collections, then everything else
    @Override
    public final int compare(Object first, Object second) {
        int secondRank;
        int firstRank = first instanceof String ? 1 : first instanceof CollectionItem ? 2 : 3;
        if (second instanceof String) {
            secondRank = 1;
        } else if (second instanceof CollectionItem) {
            secondRank = 2;
        } else {
            secondRank = 3;
        }
        // Ranks lie in 1..3, so the difference is -2..2 and cannot overflow. compare("x",
        // collection) gives 1 - 2 = -1, and two entries of the same kind give 0, keeping their
        // order under a stable sort.
        return firstRank - secondRank;
    }
}
