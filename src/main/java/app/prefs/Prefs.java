/*
 * One shared instance plus a static SharedPreferences holder, which stays null until some caller
 * assigns it.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class Prefs implements PrefsSource {

    public static final Prefs instance = new Prefs();

    public static SharedPreferences preferences;
}
