/*
 * Activity base that pairs a screen with the presenter from getPresenter(). Lifecycle,
 * activity-result and permission callbacks reach the presenter after the superclass handles them.
 * The first setContentView call, whichever overload is used, calls attach() once, guarded by
 * presenterInitialized.
 */
package app.base.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

abstract public class MvpActivity<T extends Presenter<?>> extends BaseActivity {

    /**
     * Called on every forwarded callback, so it must return the same non-null presenter from the
     * first setContentView or onResume onward.
     */
    abstract public T getPresenter();

    /**
     * Set after the first attach so later setContentView calls do not attach the presenter again.
     */
    public boolean presenterInitialized;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the activity's own onDestroy; for a BasePresenter this
        // cancels its pending requests.
        getPresenter().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        this.getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);

        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }

    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);

        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }
    }

}
