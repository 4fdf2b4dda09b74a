/*
 * Checks that articles starred on the detail screen show up on the saved-articles screen and that
 * a saved row leads back to the same article. It borrows the guest, article and open helpers from
 * InfoDetailActivityTest, so a user known to the backend exists before any star is clicked.
 */
package com.garmeto.activity;

import static com.garmeto.activity.InfoDetailActivityTest.article;
import static com.garmeto.activity.InfoDetailActivityTest.guest;
import static com.garmeto.activity.InfoDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.model.NewsItem;

@RunWith(RobolectricTestRunner.class)
public class FavNewsActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void favouritedArticleIsSavedAndOpensFromThere() throws Exception {
		guest();
		open(article(backend.server, "102", "每天走一万步有用吗")).favIcon.performClick();
		open(article(backend.server, "106", "晚饭七分饱")).favIcon.performClick();
		// Waiting here makes sure both asynchronous favourite requests have reached the server
		// before the saved list is built and counted.
		Waits.until(() -> backend.server.rows("favorite").size() == 2);

		FavNewsActivity saved = Robolectric.buildActivity(FavNewsActivity.class).setup().get();
		assertEquals(2, saved.listView.getCount());
		View row = saved.adapter.getView(0, null, saved.listView);
		// Row 0 holds article 106, the one starred second, so the saved list is expected newest
		// first.
		assertEquals("晚饭七分饱", ((TextView) row.findViewById(R.id.chss_list_item_titleview)).getText().toString());
		saved.listView.performItemClick(row, 0, 0);

		Intent opened = shadowOf(saved).getNextStartedActivity();
		assertEquals("106", ((NewsItem) opened.getSerializableExtra("nb")).id);
		InfoDetailActivity again = Robolectric.buildActivity(InfoDetailActivity.class, opened).setup().get();
		// The reopened article starts with the star drawable, so the saved state is read back when
		// the screen opens.
		assertEquals(R.drawable.star, shadowOf(again.favIcon.getDrawable()).getCreatedFromResId());
		assertEquals(backend.server.baseUrl + "news/info?appType=4&id=106", shadowOf((WebView) again.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
