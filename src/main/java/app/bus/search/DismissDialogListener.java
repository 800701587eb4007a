/*
 * Stateless dialog handler that dismisses the dialog it was clicked in, so one shared instance can
 * serve any dialog.
 */
package app.bus.search;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
