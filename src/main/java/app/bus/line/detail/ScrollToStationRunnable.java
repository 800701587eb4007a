/*
 * Scrolls the detail screen's station list smoothly to a given position, using the activity's
 * shared centerScroller.
 */
package app.bus.line.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

public final class ScrollToStationRunnable implements Runnable {
    public final BusLineDetailAct activity;
    public final int position;

    public ScrollToStationRunnable(BusLineDetailAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // The target is set on the shared scroller before it starts. If the list or its layout
        // manager is missing, only the target changes and no scroll happens.
        activity.centerScroller.setTargetPosition(position);

        RecyclerView recyclerView = (RecyclerView) activity.findView(ViewIds.bus_station_rv);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(activity.centerScroller);
            }
        }
    }
}
