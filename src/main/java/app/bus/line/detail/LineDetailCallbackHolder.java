/*
 * Bus position listener bound to the detail activity given at construction.
 */
package app.bus.line.detail;

import com.ixreza.chabus.ui.bus.line.BusLineDetailAct;

public final class LineDetailCallbackHolder implements BusPositionAdapter.BusPositionListener {
    public final BusLineDetailAct activity;

    public LineDetailCallbackHolder(BusLineDetailAct activity) {
        this.activity = activity;
    }
}
