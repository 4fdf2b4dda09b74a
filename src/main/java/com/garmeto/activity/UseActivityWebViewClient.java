/*
 * Ties the UseActivity WebView's page loads to the activity's loading indicator, shown when a page
 * starts and dismissed when it finishes.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UseActivityWebViewClient extends WebViewClient {

	final UseActivity activity;

	UseActivityWebViewClient(UseActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showLoading();
        // The indicator is shown before the default WebViewClient handling runs.
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // keep navigation inside this WebView
        view.loadUrl(url);
        // Returning true tells the WebView that the URL was handled here by the explicit loadUrl
        // above.
        return true;
    }

}
