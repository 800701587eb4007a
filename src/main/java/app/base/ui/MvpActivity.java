package app.base.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Forwards lifecycle and result callbacks to getPresenter(), which must be non-null from the first
 * setContentView onward.
 */
abstract public class MvpActivity<T extends Presenter<?>> extends BaseActivity {

    abstract public T getPresenter();

    /**
     * Makes attach() run only once, even if setContentView is called again.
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
        c.c();

        // The upper 16 bits of the request code hold the index of a pending fragment result.
        int index = requestCode >> 16 & '\uffff';
        // Zero means no fragment slot. Stored slots are offset by one: requestCode 0x00020005
        // gives index 2, which is slot 1.
        if (index != 0) {
            --index;
            String who = k.a(index);
            // The slot is freed whether or not the fragment still exists.
            k.c(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else if (c.a(who) == null) {
                Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
            }
        }

        // The presenter receives the full requestCode, with the upper 16 bits unmasked.
        this.getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    public void setContentView(int layoutResID) {
        // The content is set before attach(), so the views exist when the presenter attaches.
        i().b(layoutResID);

        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }

    }

    @Override
    public void setContentView(View view) {
        this.i().a(view);

        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.i().a(view, params);
        if(!presenterInitialized) {
            this.getPresenter().attach();
            presenterInitialized = true;
        }
    }

}
