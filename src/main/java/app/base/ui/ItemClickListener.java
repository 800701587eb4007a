/*
 * Callback for a tapped list row, given its view and adapter position.
 */
package app.base.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
