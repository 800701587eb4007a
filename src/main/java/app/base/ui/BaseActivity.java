/*
 * Activity base that serves as its own ActivityView: getContext returns the activity itself,
 * showMessage turns either a string resource id or plain text into a short Toast, and
 * resolveString looks up a string resource by id.
 */
package app.base.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

abstract public class BaseActivity extends AppCompatActivity implements ActivityView{

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(int messageResId) {
        // getContext is public and may be overridden, so both message methods skip the Toast
        // instead of failing when it yields null.
        Context context = this.getContext();
        if (context != null) {
            Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String info) {
        Context context = this.getContext();
        if (context != null) {
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Returns null rather than throwing when no context or Resources object is available.
     */
    public String resolveString(int messageResId) {
        Context context = getContext();

        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                return resources.getString(messageResId);
            }
        }

        return null;
    }


}
