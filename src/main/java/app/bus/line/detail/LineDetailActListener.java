/*
 * Pausable timer listener bound to the detail activity given at construction.
 */
package app.bus.line.detail;

import app.timer.PausableTimer;
import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

public final class LineDetailActListener implements PausableTimer.TimerListener {
    public final BusLineDetailAct activity;

    public LineDetailActListener(BusLineDetailAct activity) {
        this.activity = activity;
    }
}
