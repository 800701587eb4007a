/*
 * Mirrors a WebView's load progress on the activity's cached progress bar. Below 100, the bar is
 * shown and set to the current value; at 100 it is hidden. A bar that cannot be found is skipped
 * in every branch, so a missing view never breaks a progress update.
 */
package app.ui.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import app.view.ids.ViewIds;

import com.ixreza.chabus.ui.other.WebViewAct;

public final class WebProgressClient extends WebChromeClient {

    public final WebViewAct activity;

    public WebProgressClient(WebViewAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            // Values of 100 or more count as finished, so the bar disappears once loading
            // completes.
            ProgressBar progress = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progress != null) {
                // A missing bar is skipped.
                progress.setVisibility(View.GONE);
            }
        } else {
            ProgressBar progress = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
            // Showing the bar again on every update brings it back when a new page starts after an
            // earlier load hid it.
            ProgressBar progressBar = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    }
}
