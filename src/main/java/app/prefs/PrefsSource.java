/*
 * Empty marker interface that Prefs implements.
 */
package app.prefs;

public interface PrefsSource {

}
