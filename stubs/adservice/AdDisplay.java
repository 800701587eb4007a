package adservice;

import android.app.Activity;

import app.remote.model.Ad;

/**
 * Stand-in for the ad service's display: keeps which ad each call put on the screen (the shown ad,
 * whether it is the alternate one) until hide takes it down.
 */
public final class AdDisplay {
    public static Ad shown;
    public static boolean alternate;
    public static Activity activity;

    public static void show(Activity where, Ad ad, boolean asAlternate) {
        activity = where;
        shown = ad;
        alternate = asAlternate;
    }

    public static void hide(Activity where) {
        activity = where;
        shown = null;
        alternate = false;
    }
}
