/*
 * Lifecycle contract for a screen's presenter: attach once, mirror activity callbacks, and expose
 * the bound view through getView.
 */
package app.base.ui;

import android.content.Intent;

public interface Presenter<T extends ActivityView> {

    T getView();
    void attach();

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void resume();
    void pause();
    void destroy();
}
