/*
 * Empty marker type for keyboard listeners; KeyboardLayoutListener casts it to the home screen
 * listener.
 */
package app.ui.keyboard;

public interface SoftKeyboardCallback {
}
