/*
 * Routes a tap on one list row back to the adapter's click listener. The position passed on is the
 * one captured when this handler was built, not the row's current position.
 */
package app.bus.collections;

import android.view.View;

import app.base.ui.ItemClickListener;

/**
 * Row click of BusListAdapter: hands the bound position to the adapter's ItemClickListener. The
 * kind (0 to 3) tells the String, Line, type 1 and type 2 rows apart.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final BusListAdapter adapter;

    public ItemClickHandler(int kind, int position, BusListAdapter adapter) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time rather than at construction, so a listener set or
        // cleared on the adapter later still applies.
        ItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
