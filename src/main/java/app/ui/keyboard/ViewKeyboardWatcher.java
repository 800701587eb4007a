/*
 * Keyboard detector tied to one view. It passes the activity to KeyboardDetector and stores the
 * target view and the layout listener it was given.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/** 根据 View 变化监听软键盘 */
public final class ViewKeyboardWatcher extends KeyboardDetector {

    public final View targetView;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ViewKeyboardWatcher(Activity activity, View targetView, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(activity);
        this.targetView = targetView;
        this.layoutListener = listener;
    }
}
