package app.bus.line.detail;

import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

/**
 * Runnable that calls showRefreshing on the detail activity with the flag false.
 */
public final class RefreshLineRunnable implements Runnable {
    public final BusLineDetailAct activity;

    public RefreshLineRunnable(BusLineDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showRefreshing(false);
    }
}
