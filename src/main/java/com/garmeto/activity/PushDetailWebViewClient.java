/*
 * Keeps PushDetailActivity's loading indicator in step with the WebView: it is shown when a page
 * starts and hidden when it finishes.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PushDetailWebViewClient extends WebViewClient
{
    final PushDetailActivity activity;

    PushDetailWebViewClient(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url)
    {
        activity.hideLoading();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.showLoading();
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Loading the link into the same view and returning true keeps every navigation inside this
     * WebView.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
