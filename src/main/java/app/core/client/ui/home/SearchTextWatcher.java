/*
 * Forwards each finished edit of the home search field to the activity's presenter. The other two
 * TextWatcher callbacks do nothing.
 */
package app.core.client.ui.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixreza.chabus.ui.home.HomeAct;

/**
 * Sends the search field's text to the presenter after every change; empty text lists the
 * history.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final HomeAct activity;

    public SearchTextWatcher(HomeAct homeAct) {
        this.activity = homeAct;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        this.activity.getPresenter().search(String.valueOf(s));
    }
}
