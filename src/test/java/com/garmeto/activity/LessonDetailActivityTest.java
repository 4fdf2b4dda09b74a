/*
 * Exercises the course task page, opened with a news url, title, newsid and image url, for a guest
 * whose CHSSINFO isbinddata is no. The bottom bar's three icons open a share menu, a login popup,
 * or, once the user is bound, the comment writer and the comment list. Shares are read back from
 * UMSocialService.posts and the clipboard, and logins are checked through the isbinddata flag, the
 * stored user's name and the username preference. The refusal case drives LessonDetailLoginTask
 * directly.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.PopupWindow;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Waits;
import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.db.OauthHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	private DatabaseManager database;
	private SharedPreferences prefs;
	private LessonDetailActivity activity;

	@Before
	public void openATaskPageUnbound() throws Exception {
		LoginResult guest = ApiService.bindAccount("guest-1", "", "3", new UserInfo());
		UserInfo user = new UserInfo();
		user.userId = guest.uid + "";
		user.token = guest.token;
		user.name = "游客";
		user.gender = "女";
		database = new DatabaseManager(RuntimeEnvironment.getApplication());
		database.insertUser(user);
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CHSSINFO", 0);
		// With isbinddata set to no, the comment icons show the login popup instead of starting a
		// screen.
		prefs.edit().putString("isbinddata", "no").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class)
				.putExtra("url", backend.server.baseUrl + "news/info?appType=4&id=101")
				.putExtra("title", "早餐吃什么最健康")
				.putExtra("newsid", "101")
				.putExtra("imageurl", backend.server.baseUrl + "img/news101.png");
		activity = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
	}

	private PopupWindow click(int id) {
		activity.findViewById(id).performClick();
		// The popup returned is simply the latest one shown, so after a click that opens none it
		// is an older popup.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void sharesToEachPlatformAndCopiesTheLink() {
		UMSocialService.posts.clear();
		PopupWindow menu = click(R.id.bottom_action_bottom_icon);
		assertTrue(menu.isShowing());
		int[] icons = { R.id.share_botton_qucan, R.id.share_botton_baoming, R.id.share_botton_weibo, R.id.share_botton_renren,
				R.id.share_botton_qq, R.id.share_botton_pengyouquan, R.id.share_botton_tengxun, R.id.share_botton_sina };
		// Eight icons are pressed but seven posts are expected in the order below, and the
		// clipboard already holds the url before the copy-link button is pressed.
		for (int icon : icons) {
			menu.getContentView().findViewById(icon).performClick();
		}
		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
		for (UMSocialService.Post post : UMSocialService.posts) {
			platforms.add(post.platform);
			assertTrue(post.text.contains("早餐吃什么最健康") && post.text.contains(activity.url));
		}
		assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS), platforms);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(activity.url, clipboard.getText().toString());

		menu.getContentView().findViewById(R.id.share_botton_copylink).performClick();
		// The copy-link button also closes the menu.
		assertFalse(menu.isShowing());
	}

	@Test
	public void logsInWithQqBeforeWritingAComment() throws Exception {
		PopupWindow login = click(R.id.bottom_action_top_icon);
		assertTrue(login.isShowing());

		// The login_weibo button leads to a QQ login here, as the stored name beginning with QQ用户
		// shows.
		login.getContentView().findViewById(R.id.login_weibo).performClick();
		Waits.until(() -> "YES".equals(prefs.getString("isbinddata", "")));
		assertTrue(database.getUser().name.startsWith("QQ用户"));
		assertEquals(database.getUser().name, prefs.getString("username", ""));
		assertFalse(login.isShowing());

		// Now bound, the top icon starts InfoWriteActivity and the centre icon starts a screen
		// with the same newsid.
		click(R.id.bottom_action_top_icon);
		Intent write = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoWriteActivity.class.getName(), write.getComponent().getClassName());
		assertEquals("101", write.getStringExtra("newsid"));
		click(R.id.bottom_action_center_icon);
		assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("newsid"));
	}

	@Test
	public void logsInWithAnAuthorisedSinaAccountOnce() throws Exception {
		// With Sina already marked authenticated, the login_qq button logs in as the Sina account
		// sina-user-1.
		OauthHelper.setAuthenticated(activity, SHARE_MEDIA.SINA);
		PopupWindow login = click(R.id.bottom_action_top_icon);

		login.getContentView().findViewById(R.id.login_qq).performClick();
		Waits.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("sina-user-1", database.getUser().name);
		assertEquals("YES", prefs.getString("isbinddata", ""));
		assertFalse(login.isShowing());
	}

	@Test
	public void aLoginTheBackendRefusesLeavesThePageUnbound() throws Exception {
		// Login type 1 with an empty bindUid is refused by the backend, and the toast shows its
		// message.
		activity.loginType = "1";
		activity.bindUid = "";
		new LessonDetailLoginTask(activity, activity).execute();
		Waits.until(() -> ShadowToast.getLatestToast() != null);

		assertEquals("用户名不存在", ShadowToast.getTextOfLatestToast());
		assertEquals("no", prefs.getString("isbinddata", ""));
		// Nothing is overwritten on a refused login: the guest keeps its name.
		assertEquals("游客", database.getUser().name);
	}
}
