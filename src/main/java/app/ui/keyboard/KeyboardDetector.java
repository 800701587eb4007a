/*
 * Base for keyboard watchers that must not outlive their activity. The caller registers the
 * instance with the Application. From then on it receives every activity's callbacks, but only the
 * destruction of the bound activity has an effect.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks bound to one activity. When that activity is destroyed, the layout listener
 * of a ViewKeyboardWatcher is removed from its view and the callbacks unregister themselves.
 */
public abstract class KeyboardDetector implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public KeyboardDetector(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Application-wide callbacks fire for every activity, so a reference comparison filters
        // out all the others.
        if (activity == this.activity) {
            if (this instanceof ViewKeyboardWatcher) {
                ViewKeyboardWatcher watcher = (ViewKeyboardWatcher) this;
                // Only a ViewKeyboardWatcher gets its listener detached here; other subclasses
                // must detach their own.
                watcher.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher.layoutListener);
            }
            // Unregistering lets the Application drop its reference to this object and, through
            // it, to the activity.
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
