/*
 * Opens the bus lines screen for a tapped nearby station, passing the station name read from the
 * activity's list adapter.
 */
package app.bus.nearby;

import android.view.View;

import app.base.ui.ItemClickListener;
import app.bus.collections.BusListAdapter;

import com.ixreza.chabus.ui.bus.line.BusLinesAct;
import com.ixreza.chabus.ui.bus.station.NearbyStationsAct;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyStationClick implements ItemClickListener {
    public final NearbyStationsAct activity;

    public NearbyStationClick(NearbyStationsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null view fails Kotlin's parameter check and throws.
        if (view != null) {
            BusListAdapter adapter = activity.adapter;
            Object item;
            if (adapter != null) {
                item = adapter.items.get(position);
            } else {
                item = null;
            }
            // Only String items start the screen. Items of any other type, or an absent adapter,
            // make the tap a no-op.
            String name = (item instanceof String) ? (String) item : null;
            if (name != null) {
                // mask 4: the boolean argument takes its default value
                BusLinesAct.Companion.start$default(BusLinesAct.companion, activity, name, false, 4);
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }
}
