/*
 * Dialog button handler that finishes the home activity whichever button was pressed, since the
 * which argument is ignored.
 */
package app.bus.search;

import android.content.DialogInterface;

import com.ixreza.chabus.ui.home.HomeAct;

public final class CloseActivityListener implements DialogInterface.OnClickListener {
    public final HomeAct activity;

    public CloseActivityListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
