/*
 * Click handler that takes focus off the home screen's search field and hides the soft keyboard,
 * doing nothing when the field is not found.
 */
package app.bus.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.view.ids.ViewIds;
import com.ixreza.chabus.ui.home.HomeAct;

public final class SearchFocusClearListener implements View.OnClickListener {
    public final HomeAct activity;

    public SearchFocusClearListener(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public final void onClick(View v) {
        EditText editText = (EditText) this.activity.findViewCached(ViewIds.search_et);
        if (editText != null) {
            try {
                editText.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    // Flags 0 hides the keyboard regardless of how it was shown, using the field's
                    // window token.
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
