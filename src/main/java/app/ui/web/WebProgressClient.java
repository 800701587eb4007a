package app.ui.web;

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

    /**
     * Hides the bar once progress reaches 100; below that it shows the bar and mirrors the
     * percentage.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            ProgressBar progress = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progress != null) {
                // 8 is View.GONE and 0 below is View.VISIBLE; a missing bar is skipped.
                progress.setVisibility(8);
            }
        } else {
            ProgressBar progress = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progress != null) {
                progress.setVisibility(0);
            }
            ProgressBar progressBar = (ContentLoadingProgressBar) activity.findCachedViewById(ViewIds.progress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    }
}
