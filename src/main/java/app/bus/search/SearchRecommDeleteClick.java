/*
 * Deletes a history entry when its delete button is tapped. The entry is removed from BusUserStore
 * and from the presenter's historyItems, then the search list is refreshed and home data reloaded.
 */
package app.bus.search;

import android.view.View;

import app.bus.data.BusUserStore;
import app.bus.data2.HistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRecommDeleteClick implements android.view.View.OnClickListener {
    public final SearchRecommAdapter adapter;
    public final int position;
    public final Object item;

    public SearchRecommDeleteClick(SearchRecommAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // With no listener set the tap does nothing. A set listener must be a HomeActNavListener,
        // or the cast throws.
        SearchRecommAdapter.SearchRecommListener listener = adapter.listener;
        if (listener != null) {
            int position = this.position;
            HistoryItem item = (HistoryItem) this.item;

            HomeActNavListener navListener = (HomeActNavListener) listener;
            if (item != null) {
                HomePresenter presenter = navListener.activity.getPresenter();
                // The entry is read from presenter.historyItems at the captured position, not from
                // the captured item; the captured item is only checked for null.
                Object historyItem = presenter.historyItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(historyItem, "searchRecommData[position]");
                // Only a HistoryItem at that index is deleted; any other entry leaves everything
                // unchanged.
                if ((historyItem) instanceof HistoryItem) {
                    BusUserStore store = BusUserStore.INSTANCE;
                    // Removed from storage first, then from the in-memory list, then the adapter
                    // is refreshed. So the list shows without the entry before home data is
                    // reloaded.
                    BusUserStore.removeHistory(historyItem);
                    presenter.historyItems.remove(position);
                    presenter.activity.refreshSearchAdapter();
                    presenter.loadHomeData();
                }
            } else {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
        }

    }
}
