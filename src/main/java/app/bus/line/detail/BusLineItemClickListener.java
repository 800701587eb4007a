/*
 * Opens the detail screen for the line tapped in a station's line list, passing along the station
 * of the list screen.
 */
package app.bus.line.detail;

import android.view.View;

import app.base.ui.ItemClickListener;
import app.bus.collections.BusListAdapter;
import app.bus.data2.Line;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;
import com.ixreza.chabus.ui.bus.line.BusLinesAct;

public final class BusLineItemClickListener implements ItemClickListener {
    public final BusLinesAct activity;

    public BusLineItemClickListener(BusLinesAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        BusListAdapter adapter = activity.adapter;
        // A missing adapter or an item that is not a Line makes the tap do nothing.
        Object item = adapter != null ? adapter.items.get(position) : null;
        Line line = item instanceof Line ? (Line) item : null;
        if (line != null) {
            BusLineDetailAct.BusLineLauncher companion = BusLineDetailAct.launcher;
            // The station held by BusLinesPresenter becomes the detail screen's center station,
            // and false is passed so no history entry is added from here.
            BusLineDetailAct.BusLineLauncher.launch$default(companion, activity, line,
                    activity.getPresenter().station, false, 8);
        }
    }
}
