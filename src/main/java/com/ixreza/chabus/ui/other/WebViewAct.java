/*
 * Web page screen. start passes the url as the "url" extra. onCreate enables JavaScript, installs
 * the progress and url clients, then loads that extra. Views are found through an id-to-view cache
 * that is built on first use.
 */
package com.ixreza.chabus.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.base.ui.BaseActivity;
import app.ui.web.WebProgressClient;
import app.ui.web.WebUrlClient;
import app.view.ids.ViewIds;

import com.ixreza.chabus.R;

import java.util.HashMap;

/**
 * Shows the page of a link (a message's link) in a WebView, with a progress bar while it loads.
 */
public final class WebViewAct extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewAct.class);
        // This key must match the getStringExtra call in onCreate.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Loads the url in the screen's web view; links clicked in the page come here too.
     */
    public static void loadUrl(WebViewAct act, String url) {
        WebView webView = (WebView) act.findCachedViewById(ViewIds.web_view);
        // A missing extra gives a null url, which is skipped and leaves the page blank. A missing
        // web view is skipped the same way.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        // The lookup must come after setContentView; an earlier lookup would find nothing and
        // store null for this id.
        WebView webView = (WebView) findCachedViewById(ViewIds.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new WebUrlClient(this));
        loadUrl(this, getIntent().getStringExtra("url"));
    }

    // Looks up a view by id and caches it
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        // A null result is stored too, but because null counts as a miss, the id is looked up
        // again on the next call.
        View cached = (View) viewCache.get(viewId);
        if (cached == null) {
            cached = findViewById(viewId);
            viewCache.put(viewId, cached);
        }
        return cached;
    }

    public HashMap viewCache;
}
