/*
 * Keeps a reference to the home activity for the soft-keyboard callback interface and declares no
 * methods itself.
 */
package app.bus.search;

import app.ui.keyboard.SoftKeyboardCallback;
import com.ixreza.chabus.ui.home.HomeAct;

public final class HomeActRefListener implements SoftKeyboardCallback {
    public final HomeAct activity;

    public HomeActRefListener(HomeAct homeAct) {
        this.activity = homeAct;
    }
}
