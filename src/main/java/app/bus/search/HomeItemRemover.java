/*
 * Removes one history entry from the home list. It looks up the entry at the given position in the
 * presenter's shared collections. Only when that entry is a HistoryItem does it delete it from the
 * user store, drop it from the list and have the activity refresh its empty view.
 */
package app.bus.search;

import kotlin.jvm.internal.Intrinsics;

import app.bus.data.BusUserStore;
import app.bus.data2.HistoryItem;
import com.ixreza.chabus.ui.home.HomeAct;

public final class HomeItemRemover implements HomeAdapter.HomeItemCallback {
    public final HomeAct activity;

    public HomeItemRemover(HomeAct homeAct) {
        this.activity = homeAct;
    }

    public void removeItem(int position, HistoryItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        HomePresenter presenter = this.activity.getPresenter();
        // The entry is read by position; the item argument is only null-checked, never compared.
        Object entry = presenter.collections.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "homeItemData[position]");
        if (entry instanceof HistoryItem) {
            BusUserStore.INSTANCE.removeHistory(entry);
            presenter.collections.remove(position);
            presenter.activity.refreshEmptyView();
        }
    }
}
