/*
 * Keeps link navigation inside the lesson detail WebView and drives the activity's loading
 * indicator from the page start and page finish events.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LessonDetailWebViewClient extends WebViewClient {
    final LessonDetailActivity activity;

    LessonDetailWebViewClient(LessonDetailActivity lessonDetailActivity) {
        activity = lessonDetailActivity;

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
        // Loading the URL in the same view and returning true tells the WebView that the app has
        // handled the link, so it does not open elsewhere.
        view.loadUrl(url);
        return true;
    }
}
