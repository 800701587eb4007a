/*
 * Captures the row's kind, position and history item when bound. On tap it forwards the deletion
 * to the adapter's listener, which must be a HomeItemRemover.
 */
package app.bus.search;

import android.view.View;

import app.bus.data2.HistoryItem;

/**
 * Delete button of a history row (0 line, 1 station): hands the bind-time position and the row to
 * the adapter's listener. Without a listener nothing happens.
 */
public final class HomeDeleteListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final HomeAdapter adapter;
    public final Object item;

    public HomeDeleteListener(int kind, int position, HomeAdapter adapter, Object item) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at tap time. Any listener that is set must be a HomeItemRemover, or
        // the cast fails.
        HomeAdapter.HomeItemCallback listener = this.adapter.listener;
        if (listener != null) {
            ((HomeItemRemover) listener).removeItem(this.position, (HistoryItem) this.item);
        }
    }
}
