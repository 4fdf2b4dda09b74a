/*
 * Drives the article detail screen through favouriting, sharing and the login popup that guards
 * favourites and comments, against the server from BackendRule. The static helpers guest, article
 * and open build a registered user, an article and a started screen, and other test classes import
 * them. Results are checked in three places: the local DatabaseManager, the CHSSINFO preferences,
 * where isbinddata becomes YES after a successful login, and the backend's rows. Backend rows
 * arrive asynchronously, so they are polled with Waits.until.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.UserInfo;
import com.garmeto.server.BackendServer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** A user who came through the guide as a guest: known to the backend, kept in SQLite. */
	static UserInfo guest() throws Exception {
		UserInfo user = new UserInfo();
		user.gender = "女";
		user.height = "165";
		user.weight = "60";
		// bindAccount registers the device with the backend; its uid and token are copied into the
		// user before it is stored, so later screens can call the backend as this user.
		LoginResult session = ApiService.bindAccount("guest-device", "", "3", user);
		user.userId = String.valueOf(session.uid);
		user.token = session.token;
		new DatabaseManager(RuntimeEnvironment.getApplication()).insertUser(user);
		return user;
	}

	/** An article as the news list hands it on. */
	static NewsItem article(BackendServer server, String id, String title) {
		NewsItem item = new NewsItem();
		item.id = id;
		item.title = title;
		// The detail screen loads this url, and share texts append shareType=1 to it.
		item.url = server.baseUrl + "news/info?appType=4&id=" + id;
		item.imageUrl = server.baseUrl + "img/news" + id + ".png";
		item.sourceInfo = "彩虹瘦身";
		item.downloadTime = "2014-03-03 08:15:00";
		return item;
	}

	static InfoDetailActivity open(NewsItem item) {
		// Passes the item under the extra key nb and runs the activity through setup so its views
		// are ready for clicks.
		return Robolectric.buildActivity(InfoDetailActivity.class, new Intent().putExtra("nb", item)).setup().get();
	}

	private static SharedPreferences prefs() {
		// CHSSINFO is the preferences file whose isbinddata, isupdate and username keys the login
		// tests set and read.
		return RuntimeEnvironment.getApplication().getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
	}

	private static int icon(InfoDetailActivity activity) {
		// Reads back the resource id the favourite icon's drawable was created from, which is how
		// the tests tell star_dark, i_fav and i_fav_pressed apart.
		return shadowOf(activity.favIcon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void favouriteOnKeepsTheArticleHereAndOnTheServerAndOffAgainDropsIt() throws Exception {
		guest();
		InfoDetailActivity activity = open(article(backend.server, "105", "腰围比体重更说明问题"));
		DatabaseManager database = new DatabaseManager(activity);
		// Before any click the icon is star_dark; after clicks it switches between i_fav_pressed
		// and i_fav instead.
		assertEquals(R.drawable.star_dark, icon(activity));

		activity.favIcon.performClick();
		// The local row exists as soon as the click returns, while the server row is awaited
		// below.
		assertEquals(1, database.countFav("105"));
		assertEquals(R.drawable.i_fav_pressed, icon(activity));
		Waits.until(() -> backend.server.rows("favorite").size() == 1);
		assertEquals("105", backend.server.rows("favorite").get(0).get("entryId"));

		activity.favIcon.performClick();
		assertEquals(0, database.countFav("105"));
		assertEquals(R.drawable.i_fav, icon(activity));
		// The toast uses a custom view with the message as its second child, so index 1 is read
		// instead of calling getTextOfLatestToast.
		assertEquals(activity.getString(R.string.favcancel), ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString());
	}

	@Test
	public void shareMenuPostsTheArticleToThePlatformPicked() throws Exception {
		guest();
		InfoDetailActivity activity = open(article(backend.server, "107", "平板支撑怎么做"));
		// posts is a static list shared across tests, so it is cleared first to make the last
		// entry this test's post.
		UMSocialService.posts.clear();

		activity.shareIcon.performClick();
		PopupWindow menu = latestPopup();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.share_sina_btn).performClick();

		UMSocialService.Post post = UMSocialService.posts.get(UMSocialService.posts.size() - 1);
		assertEquals(SHARE_MEDIA.SINA, post.platform);
		// The shared text wraps the title in 【】, adds the source tag and appends shareType=1 to
		// the article url.
		assertEquals("【平板支撑怎么做】(分享自#彩虹瘦身#) " + backend.server.baseUrl + "news/info?appType=4&id=107&shareType=1", post.text);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qqLoginWhileThePageLoadsSavesTheQqProfileAndOpensTheWay() throws Exception {
		guest();
		// isbinddata set to no marks the guest as not logged in, so the comment button shows the
		// login popup instead of starting an activity.
		prefs().edit().putString("isbinddata", "no").commit();
		InfoDetailActivity activity = open(article(backend.server, "103", "睡得好才能瘦得快"));

		activity.findViewById(R.id.action_write_comment_btn).performClick();
		PopupWindow login = latestPopup();
		assertTrue(login.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		login.getContentView().findViewById(R.id.login_qq_btn).performClick();
		// The page finishes loading while the login goes on.
		WebView page = (WebView) activity.findViewById(R.id.webView1);
		// Calling onPageStarted and onPageFinished by hand makes the page finish loading in the
		// middle of the login, which must still complete and leave no loading dialog.
		shadowOf(page).getWebViewClient().onPageStarted(page, activity.detailUrl, null);
		shadowOf(page).getWebViewClient().onPageFinished(page, activity.detailUrl);

		// The login ends with isbinddata set to YES; the wait covers the asynchronous steps before
		// that.
		Waits.until(() -> "YES".equals(prefs().getString("isbinddata", "")));
		UserInfo user = new DatabaseManager(activity).getUser();
		assertEquals("QQ用户id-1", user.name);
		assertTrue(user.avatar.startsWith(backend.server.baseUrl + "img/qq"));
		assertEquals("QQ用户id-1", prefs().getString("username", ""));
		// The saved profile goes on to the backend too.
		Waits.until(() -> "QQ用户id-1".equals(ApiService.bindAccount("qq-uid-1", "", "1", user).name));
		assertFalse(login.isShowing());
		// The loading dialog is cleared to null, not merely hidden.
		assertNull(activity.loadingDialog);
		// Once bound, the same button starts the comment screen with the article id as newsid.
		activity.findViewById(R.id.action_write_comment_btn).performClick();
		assertEquals("103", shadowOf(activity).getNextStartedActivity().getStringExtra("newsid"));
	}

	@Test
	public void sinaLoginAfterTheProfileWasSavedKeepsIt() throws Exception {
		guest();
		// With isupdate true the login keeps the saved profile: neither the stored name nor the
		// username preference is filled from the Sina account.
		prefs().edit().putString("isbinddata", "no").putString("isupdate", "true").commit();
		InfoDetailActivity activity = open(article(backend.server, "103", "睡得好才能瘦得快"));

		activity.favIcon.performClick();
		latestPopup().getContentView().findViewById(R.id.login_sina_btn).performClick();

		Waits.until(() -> "YES".equals(prefs().getString("isbinddata", "")));
		assertNull(new DatabaseManager(activity).getUser().name);
		assertFalse(prefs().contains("username"));
		assertFalse(latestPopup().isShowing());
	}

	@Test
	public void refusedLoginLeavesTheUserOut() throws Exception {
		guest();
		prefs().edit().putString("isbinddata", "no").commit();
		InfoDetailActivity activity = open(article(backend.server, "103", "睡得好才能瘦得快"));

		// Completing QQ authorisation with an empty Bundle is handled as a failure: a toast, and
		// isbinddata stays no.
		new InfoDetailQqAuthListener(new InfoDetailQqLoginClickListener(activity)).onComplete(new Bundle(), SHARE_MEDIA.QQ);

		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertEquals("no", prefs().getString("isbinddata", ""));
		// Still unbound, a favourite click saves nothing locally.
		activity.favIcon.performClick();
		assertEquals(0, new DatabaseManager(activity).countFav("103"));
	}

	private static PopupWindow latestPopup() {
		// Robolectric keeps the most recently shown popup on the application shadow, so this
		// returns whichever popup the last click opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
