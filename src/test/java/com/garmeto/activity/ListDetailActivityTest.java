/*
 * Checks that the course-introduction screen takes its title from the title extra, loads the url
 * extra into its WebView, and ties its loading dialog to the page load. The WebViewClient
 * callbacks are called by hand because Robolectric does not load real pages.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.view.LoadingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListDetailActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void showsThePageUnderItsTitleAndHidesTheLoadingDialogWhenItHasLoaded() {
		String url = backend.server.baseUrl + "sousheng/course/info?id=1";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListDetailActivity.class)
				.putExtra("url", url).putExtra("title", "课程介绍");
		ListDetailActivity activity = Robolectric.buildActivity(ListDetailActivity.class, intent).setup().get();
		assertEquals("课程介绍", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());

		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, url, null);
		// The dialog is read after onPageStarted, when it is showing, and kept so the same
		// instance can be checked after the page finishes.
		LoadingDialog dialog = activity.loadingDialog;
		assertTrue(dialog.isShowing());
		client.onPageFinished(webView, url);
		assertFalse(dialog.isShowing());
	}
}
