/*
 * Exercises SettingActivity, which is built fresh before each test. It checks that each button
 * opens its page and that the page's back button finishes it. It also checks that the help page's
 * loading dialog follows its WebViewClient callbacks, and that the app-share popup posts one fixed
 * text to each platform. Shares are read from the static UMSocialService.posts, and authorisation
 * state from OauthHelper, so a platform that is already authorised shares without asking again.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.garmeto.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.db.OauthHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Every recorded post must carry exactly this text.
	 */
	private static final String SHARE_TEXT = "变瘦变美的秘密，只推荐给最亲最爱的人。一起来试试吧(分享自#彩虹瘦身#) http://www.appsite.example/download.html";

	private SettingActivity activity;

	@Before
	public void openSettings() {
		// posts is static and shared by all tests, so it is emptied before each activity is built.
		UMSocialService.posts.clear();
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void buttonsOpenTheirPagesAndBackReturns() {
		// performClick returns true only when a click listener is attached; these two buttons are
		// checked only for that.
		assertTrue(activity.findViewById(R.id.setting_suggest_btn).performClick());
		assertTrue(activity.findViewById(R.id.setting_reset_btn).performClick());
		assertOpens(R.id.setting_use_btn, UseActivity.class, R.id.btn_back);
		assertOpens(R.id.setting_bind_btn, BindActivity.class, R.id.left_btn);
		assertOpens(R.id.setting_about_btn, AboutActivity.class, R.id.left_btn);

		activity.findViewById(R.id.btn_back).performClick();
		// Back on the settings screen itself finishes it.
		assertTrue(activity.isFinishing());
	}

	/**
	 * Clicks the button, checks that the next started intent targets the given page, builds that
	 * page from the intent and presses its back button. Each call uses up one recorded intent, so
	 * it must follow its own click.
	 */
	private void assertOpens(int button, Class<? extends Activity> page, int backButton) {
		activity.findViewById(button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(page, intent).setup().get();
		opened.findViewById(backButton).performClick();
		assertTrue(opened.isFinishing());
	}

	@Test
	public void helpPageShowsLoadingUntilItsPageFinishes() {
		UseActivity use = Robolectric.buildActivity(UseActivity.class).setup().get();
		WebView web = (WebView) use.findViewById(R.id.web_view);
		String url = shadowOf(web).getLastLoadedUrl();

		// The callbacks are called directly because the Robolectric WebView loads nothing; the
		// dialog shows on start and is dropped on finish.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		assertTrue(use.loadingDialog.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		// After the page finishes, the field is null rather than a hidden dialog.
		assertNull(use.loadingDialog);
	}

	@Test
	public void newUserSharesTheAppToEachPlatformAndCopiesTheLink() {
		activity.findViewById(R.id.setting_update_btn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		List<SHARE_MEDIA> platforms = share(popup, R.id.share_weixin_icon, R.id.share_weixin_circle_icon,
				R.id.share_weibo_icon, R.id.share_qq_icon, R.id.share_qzone_icon, R.id.share_tencent_icon,
				R.id.share_sms_icon);
		assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS), platforms);
		// Sharing through a platform that was not yet authorised leaves it authenticated
		// afterwards.
		assertTrue(OauthHelper.isAuthenticated(activity, SHARE_MEDIA.QQ));
		// Sina, QQ, Qzone and Tencent Weibo toast their result; WeChat, Moments and SMS don't.
		assertEquals(4, ShadowToast.shownToastCount());

		// Copying the link puts the download URL on the clipboard and confirms it with a toast.
		popup.getContentView().findViewById(R.id.share_copy_link_icon).performClick();
		ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://www.app-download.example/download.html", clip.getText().toString());
		assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

		// The close button dismisses the popup.
		popup.getContentView().findViewById(R.id.btn_share_close).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void authorisedPlatformsShareWithoutAuthorisingAgain() {
		SHARE_MEDIA[] authorised = {SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT};
		// All four platforms are marked authenticated before the popup opens.
		for (SHARE_MEDIA platform : authorised) {
			OauthHelper.setAuthenticated(activity, platform);
		}
		activity.findViewById(R.id.setting_update_btn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

		// Only these four icons are pressed, and the posts must come back in the same order as the
		// array.
		assertEquals(Arrays.asList(authorised), share(popup, R.id.share_weibo_icon, R.id.share_qq_icon,
				R.id.share_qzone_icon, R.id.share_tencent_icon));
		// The latest toast is the one from the last share pressed.
		assertEquals("腾讯微博分享成功", ShadowToast.getTextOfLatestToast());
	}

	/** Presses each icon and gives the platforms the shares went to; each post carries the app's text. */
	private static List<SHARE_MEDIA> share(PopupWindow popup, int... icons) {
		// All icons are clicked first and the posts are read afterwards; since posts is not
		// cleared here, a second call in the same test would return the earlier posts as well.
		for (int icon : icons) {
			View view = popup.getContentView().findViewById(icon);
			view.performClick();
		}
		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
		for (UMSocialService.Post post : UMSocialService.posts) {
			assertEquals(SHARE_TEXT, post.text);
			platforms.add(post.platform);
		}
		return platforms;
	}
}
