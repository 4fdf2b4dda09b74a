/*
 * Ties the article WebView's load cycle to the activity's loading indicator and keeps link
 * navigation inside the same WebView.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the loading state while the article page loads.
 */
class InfoDetailWebViewClient extends WebViewClient {

    final InfoDetailActivity activity;

    InfoDetailWebViewClient(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showLoading();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each followed link loads in this WebView, and returning true keeps the system from
        // handing the URL to another app.
        view.loadUrl(url);
        return true;
    }
}
