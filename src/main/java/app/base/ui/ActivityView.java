/*
 * Screen contract a presenter calls for context, permission requests, activity launches and
 * resource-id messages.
 */
package app.base.ui;

import android.content.Context;
import android.content.Intent;

public interface ActivityView {
    Context getContext();

    void requestPermissions(String[] permissions, int code);
    void startActivity(Intent intent);

    void showMessage(int messageResId);
}
