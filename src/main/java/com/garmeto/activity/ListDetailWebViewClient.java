/*
 * Keeps link navigation inside the list detail WebView and shows or hides the activity's loading
 * indicator as each page starts and finishes.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ListDetailWebViewClient extends WebViewClient {

    final ListDetailActivity activity;

    ListDetailWebViewClient(ListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.showLoading();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl marks the link as handled here, so each followed link loads
        // in this same view.
        view.loadUrl(url);
        return true;
    }
}
