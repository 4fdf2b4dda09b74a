/*
 * Checks the detail page that a news push notification opens. openPush broadcasts a
 * notification-click intent whose custom content is JSON with type and id, idles the looper so the
 * receiver starts the page, builds that page from the recorded intent and waits for its push
 * message to load. guideUser first creates a guest on the backend and stores it locally, together
 * with the bind flag that decides whether favourite and comment clicks act or show a bind popup.
 * Results are read from backend rows, the local database, icon drawables, UMSocialService.posts
 * and the clipboard.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

@RunWith(RobolectricTestRunner.class)
public class PushDetailActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/**
	 * The application and the "CHSSINFO" preferences are shared by every test and helper, and the
	 * pages under test read that same preference file.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);

	@Test
	public void newsPushOpensItsPageWhoseFavouriteAndCommentReachTheBackend() throws Exception {
		// "YES" marks the user as bound, so favourite and comment clicks act at once instead of
		// opening the bind popup.
		guideUser("YES");
		PushDetailActivity page = openPush("102");
		// The loaded URL is built from the server base URL, the news/info path, appType=4 and the
		// id carried by the push, so id 102 gives ".../news/info?appType=4&id=102".
		assertEquals(backend.server.baseUrl + "news/info?appType=4&id=102",
				shadowOf((WebView) page.findViewById(R.id.push_detail_webView)).getLastLoadedUrl());

		page.favoriteIcon.performClick();
		// The favourite reaches the backend asynchronously, so the test polls for the row before
		// reading it.
		Waits.until(() -> !backend.server.rows("favorite").isEmpty());
		assertEquals("102", backend.server.rows("favorite").get(0).get("entryId"));
		// Besides the backend row, a local favourite is saved with the page's title and URL.
		NewsItem saved = (NewsItem) new DatabaseManager(app).getFavorites().get(0);
		assertEquals("每天走一万步有用吗", saved.title);
		assertEquals(page.url, saved.url);
		assertEquals(R.drawable.i_fav_pressed, shadowOf(page.favoriteIcon.getDrawable()).getCreatedFromResId());

		page.findViewById(R.id.btnHome).performClick();
		// Robolectric only records the started intent, so the test builds the writer activity from
		// it and drives it itself.
		InfoWriteActivity writer = Robolectric.buildActivity(InfoWriteActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		((EditText) writer.findViewById(R.id.message_edit)).setText("今天走了一万步");
		// The comment is posted under the news id that the writer received from the page.
		writer.findViewById(R.id.right_button).performClick();
		Waits.until(() -> !backend.server.rows("comment").isEmpty());
		assertEquals("102", backend.server.rows("comment").get(0).get("entryId"));

		page.findViewById(R.id.btnme).performClick();
		// The comment list page is opened with the news id in the "newsid" extra.
		Intent comments = shadowOf(page).getNextStartedActivity();
		assertEquals(InfoCommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("102", comments.getStringExtra("newsid"));

		// the same push again finds the favourite by the news id, and a click takes it off
		PushDetailActivity again = openPush("102");
		assertEquals(R.drawable.glt_hm_upvote_actived, shadowOf(again.favoriteIcon.getDrawable()).getCreatedFromResId());
		again.favoriteIcon.performClick();
		// Removing the favourite is checked right after the click, with no wait for a reply.
		assertTrue(new DatabaseManager(app).getFavorites().isEmpty());
		assertEquals(R.drawable.i_fav, shadowOf(again.favoriteIcon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void sharePopupPostsThePageToItsPlatformsAndCopiesTheLink() throws Exception {
		// posts is static, so it is cleared first; posts from earlier tests would otherwise be
		// counted.
		UMSocialService.posts.clear();
		guideUser("YES");
		PushDetailActivity page = openPush("101");
		page.shareIcon.performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
		for (int icon : new int[] {R.id.btn_share_weixin, R.id.btn_share_weixin_circle, R.id.btn_share_qq,
				R.id.btn_share_qzone, R.id.btn_share_sina, R.id.btn_share_tencent, R.id.btn_share_sms}) {
			popup.getContentView().findViewById(icon).performClick();
		}
		for (UMSocialService.Post post : UMSocialService.posts) {
			// Every post ends with the fixed tag followed by the page URL with "&shareType=1"
			// appended.
			assertTrue(post.text.endsWith("(分享自#彩虹瘦身#) " + page.url + "&shareType=1"));
			platforms.add(post.platform);
		}
		// The comparison checks order as well, in the order the posts were recorded.
		assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS), platforms);

		// This button copies the page URL to the clipboard, and the copy button below closes the
		// popup.
		popup.getContentView().findViewById(R.id.btn_share_mail).performClick();
		assertEquals(page.url, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		popup.getContentView().findViewById(R.id.btn_share_copy).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void unboundUserBindsQqFromThePopupThenFavourites() throws Exception {
		// "no" leaves the guest unbound, so the first favourite click opens the bind popup and
		// saves nothing.
		String uid = guideUser("no");
		PushDetailActivity page = openPush("103");
		page.favoriteIcon.performClick();
		PopupWindow bind = shadowOf(app).getLatestPopupWindow();
		assertTrue(bind.isShowing());
		assertTrue(new DatabaseManager(app).getFavorites().isEmpty());

		bind.getContentView().findViewById(R.id.btn_qq).performClick();
		// The bind finishes asynchronously and sets "isupdate" to "true" at its end, so the test
		// waits on that preference.
		Waits.until(() -> "true".equals(prefs.getString("isupdate", "")));
		assertFalse(bind.isShowing());
		// Once the bind has finished, the page no longer holds a loading dialog.
		assertNull(page.loadingDialog);
		assertEquals("YES", prefs.getString("isbinddata", ""));
		UserInfo user = new DatabaseManager(app).getUser();
		assertEquals("QQ用户id-1", user.name);
		assertEquals(user.name, prefs.getString("username", ""));
		// Binding the same platform account again returns the guide's uid, which shows that the
		// account was attached to the existing guest and did not create a new user.
		assertEquals(uid, boundUser("qq-uid-1", "1"));

		// Now that the user is bound, the same click saves the favourite on the backend.
		page.favoriteIcon.performClick();
		Waits.until(() -> !backend.server.rows("favorite").isEmpty());
		assertEquals("103", backend.server.rows("favorite").get(0).get("entryId"));
	}

	@Test
	public void sinaBindFinishesTheLoginToo() throws Exception {
		String uid = guideUser("no");
		PushDetailActivity page = openPush("103");
		// For an unbound user the comment button opens the bind popup instead of starting the
		// writer.
		page.findViewById(R.id.btnHome).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_weibo).performClick();
		Waits.until(() -> "YES".equals(prefs.getString("isbinddata", "")));
		assertEquals("sina-user-1", new DatabaseManager(app).getUser().name);
		assertEquals(uid, boundUser("sina-uid-1", "2"));
	}

	/** The user the guide leaves: a guest on the backend, its row and prefs; gives its uid. */
	private String guideUser(String bound) throws Exception {
		// A device id with source "3" creates the guest on the backend; its uid and token are what
		// later writes authenticate with.
		LoginResult guest = ApiService.bindAccount("device-1", "", "3", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = guest.uid + "";
		user.token = guest.token;
		user.name = guest.name;
		user.gender = "男";
		new DatabaseManager(app).insertUser(user);
		// commit writes synchronously, so the activity sees both flags as soon as it opens.
		prefs.edit().putString("isbinddata", bound).putString("isupdate", "false").commit();
		return user.userId;
	}

	/** The backend user a platform account is bound to. */
	private static String boundUser(String account, String source) throws Exception {
		// Binding an account that is already bound returns the uid it is bound to.
		return ApiService.bindAccount(account, "", source, new UserInfo()).uid + "";
	}

	/** Clicks a news push notification and opens the page it starts, once its digest is in. */
	private PushDetailActivity openPush(String id) throws Exception {
		// setPackage limits the broadcast to this app's receivers; the extra is JSON with type "1"
		// and the news id as data.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(app.getPackageName())
				.putExtra("extra_extra_custom_content", "{\"type\":\"1\",\"data\":\"" + id + "\"}"));
		// Idling lets the receiver run and start the page, whose intent is then read back.
		shadowOf(Looper.getMainLooper()).idle();
		PushDetailActivity page = Robolectric.buildActivity(PushDetailActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// The push message is filled in asynchronously, and the tests need it before they click
		// anything.
		Waits.until(() -> page.pushMessage != null);
		return page;
	}
}
