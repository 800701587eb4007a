/*
 * Sends every link the WebView would follow to WebViewAct.loadUrl, together with the activity.
 */
package app.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixreza.chabus.ui.other.WebViewAct;

public final class WebUrlClient extends WebViewClient {

    public final WebViewAct activity;

    public WebUrlClient(WebViewAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 链接跳转交给页面处理
        WebViewAct.loadUrl(activity, url);
        // Returning true stops the WebView from loading the URL itself and leaves navigation to
        // the activity.
        return true;
    }
}
