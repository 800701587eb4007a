/*
 * Popup-menu handler that logs a debug message and asks the home presenter, reached through the
 * remover's activity, to clear its collections.
 */
package app.bus.search;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.log.DebugLog;

public final class ClearAllMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeItemRemover remover;

    public ClearAllMenuListener(HomeItemRemover homeItemRemover) {
        this.remover = homeItemRemover;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DebugLog.debug(this.remover, "全部清空");
        this.remover.activity.getPresenter().clearCollections();
        // Returning true marks the menu click as handled.
        return true;
    }
}
