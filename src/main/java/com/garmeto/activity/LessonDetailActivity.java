/*
 * Shows a lesson page in a WebView, with a bottom bar for writing a comment, opening the comment
 * list and opening a share menu, plus a login popup. onCreate runs initViews, initShareMenu and
 * initLoginMenu in that order. The share menu needs the title, url, imageUrl and context that
 * initViews sets, and toggleMenu needs both popups and their anchors. Login goes through doLogin,
 * which picks a path from loginType and can end in onLoginSuccess. That method stores the name and
 * avatar in the database and in the CHSSINFO preferences, then flips the login popup. showLoading
 * and hideLoading share one lazily created LoadingDialog.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.view.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class LessonDetailActivity extends Activity {
	private PopupWindow shareMenu, loginPopup;
	private View popupRoot;
	private WebView webView;
	String url, title, imageUrl, newsId;
	String bindUid,qqOpenId,bindToken,qqAccessToken,userGender;
	LoginResult loginResult;
	private ImageView commentIcon, commentWriteIcon, weixinShareIcon, smsShareIcon, sinaShareIcon, weixinCircleShareIcon,
			tencentShareIcon, qzoneShareIcon, shareCloseIcon, copyLinkIcon, qqShareIcon;
	private ImageView sinaLoginIcon, qqLoginIcon;
	/**
	 * Sent an empty message 0 by onLoginSuccess after the stored user is updated.
	 */
	private Handler loginSuccessHandler = new LessonDetailUserUpdateHandler(this);
	ImageView shareMenuAnchor, loginIcon;
	Context context;
	DatabaseManager dataManager;
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	LoadingDialog loadingDialog = null;
	Boolean isBound;
	String userName, userAvatar;
	/**
	 * With the default "0", doLogin skips both platform lookups and calls onLoginSuccess at once.
	 */
	String loginType = "0";
	private Handler dismissHandler = new LessonDetailDismissHandler(this);

	/**
	 * Matches the anchor by reference. shareMenuAnchor flips the share menu and loginIcon flips
	 * the login popup. Any other view does nothing. Each flip shows the popup at the bottom of
	 * popupRoot if it is hidden, and dismisses it otherwise.
	 */
	final void toggleMenu(ImageView anchor) {
		if (anchor == shareMenuAnchor) {
			if (!shareMenu.isShowing()) {
				shareMenu.showAtLocation(popupRoot, Gravity.BOTTOM, 0, 0);
			} else {
				shareMenu.dismiss();
			}
		} else {
			if (anchor == loginIcon) {
				if (!loginPopup.isShowing()) {
					loginPopup.showAtLocation(popupRoot, Gravity.BOTTOM, 0, 0);
				} else {
					loginPopup.dismiss();
				}
			}
		}
	}

	private void initViews() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		imageUrl = intent.getStringExtra("imageurl");
		newsId = intent.getStringExtra("newsid");
		setContentView(R.layout.activity_lesson_detail);
		// A separate inflation of the page layout, used as the parent view when showing both
		// popups.
		popupRoot = View.inflate(this, R.layout.activity_lesson_detail, null);
		
		context = LessonDetailActivity.this;
		dataManager = new DatabaseManager(context);
		TextView titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_coursedetail);

		ImageButton backBtn = (ImageButton) findViewById(R.id.left_button);
		backBtn.setBackgroundResource(R.drawable.word_back_selector);
		backBtn.setOnClickListener(new LessonDetailCloseClickListener(this));

		ImageButton rightButton = (ImageButton) findViewById(R.id.right_button);
		rightButton.setVisibility(View.INVISIBLE);

		shareMenuAnchor = (ImageView) findViewById(R.id.bottom_action_bottom_icon);
		shareMenuAnchor.setOnClickListener(new LessonDetailShareMenuClickListener(this));

		commentWriteIcon = (ImageView) findViewById(R.id.bottom_action_top_icon);
		commentWriteIcon.setOnClickListener(new CommentWriteClickListener(this));

		commentIcon = (ImageView) findViewById(R.id.bottom_action_center_icon);
		commentIcon.setOnClickListener(new LessonDetailCommentListClickListener(this));

		webView = (WebView) findViewById(R.id.webview);
		// JavaScript is enabled before the first load; the page client is attached after loadUrl.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new LessonDetailWebViewClient(this));
	}

	@SuppressLint("NewApi")
	private void initShareMenu() {
		// The share text is the title in brackets, a fixed tag, then the url with "&shareType=1"
		// appended.
		socialService.setShareContent("【" + title + "】(分享自#健康助手#) " + url + "&shareType=1");
		// An empty imageUrl falls back to the bundled logo drawable.
		if (imageUrl.length() > 0) {
			socialService.setShareMedia(new UMImage(this, imageUrl));
		} else {
			socialService.setShareMedia(new UMImage(context, R.drawable.logo));
		}
		
		// The WeChat and Moments handlers both link to the url with "&shareType=1" appended.
		// Moments uses the lesson title, while the chat share uses a fixed title.
		UMWXHandler wxHandler = socialService.getConfig().supportWXPlatform(context,
				"YOUR_WECHAT_APP_ID", url + "&shareType=1");
		wxHandler.setWXTitle("健康助手");
		wxHandler.showCompressToast(false);
		
		UMWXHandler wxCircleHandler = socialService.getConfig().supportWXCirclePlatform(context,
				"YOUR_WECHAT_APP_ID", url + "&shareType=1");
		wxCircleHandler.setCircleTitle(title);

		int w = ViewGroup.LayoutParams.MATCH_PARENT;
		int h = ViewGroup.LayoutParams.MATCH_PARENT;
		View view = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
		shareMenu = new PopupWindow(view, w, h);
		shareMenu.setOutsideTouchable(true);
		shareMenu.setAnimationStyle(android.R.style.Animation_Dialog);
		shareMenu.update();
		shareMenu.setTouchable(true);
		shareMenu.setFocusable(true);

		// Each icon's action comes from the listener attached to it, not from its view id.
		weixinShareIcon = (ImageView) view.findViewById(R.id.share_botton_qucan);
		weixinShareIcon.setOnClickListener(new LessonDetailWeixinShareClickListener(this));
		weixinCircleShareIcon = (ImageView) view.findViewById(R.id.share_botton_baoming);
		weixinCircleShareIcon.setOnClickListener(new LessonDetailWeixinCircleShareClickListener(this));
		sinaShareIcon = (ImageView) view.findViewById(R.id.share_botton_weibo);
		sinaShareIcon.setOnClickListener(new SinaShareOrAuthClickListener(this));
		qqShareIcon = (ImageView) view.findViewById(R.id.share_botton_renren);
		qqShareIcon.setOnClickListener(new QqShareOrAuthClickListener(this));
		qzoneShareIcon = (ImageView) view.findViewById(R.id.share_botton_qq);
		qzoneShareIcon.setOnClickListener(new LessonDetailQzoneShareClickListener(this));
		tencentShareIcon = (ImageView) view.findViewById(R.id.share_botton_pengyouquan);
		tencentShareIcon.setOnClickListener(new TencentShareClickListener(this));
		smsShareIcon = (ImageView) view.findViewById(R.id.share_botton_tengxun);
		smsShareIcon.setOnClickListener(new SmsShareClickListener(this));
		copyLinkIcon = (ImageView) view.findViewById(R.id.share_botton_sina);
		copyLinkIcon.setOnClickListener(new LessonDetailCopyLinkClickListener(this));
		shareCloseIcon = (ImageView) view.findViewById(R.id.share_botton_copylink);
		shareCloseIcon.setOnClickListener(new LessonDetailShareCloseClickListener(this));
	}
	
	private void initLoginMenu() {
		SharedPreferences settings = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		// treated as bound unless explicitly marked "no"
		isBound = !"no".equals(settings.getString("isbinddata", ""));
		
		int w = ViewGroup.LayoutParams.MATCH_PARENT;
		int h = ViewGroup.LayoutParams.MATCH_PARENT;
		View view = LayoutInflater.from(this).inflate(R.layout.popup_login, null);
		loginPopup = new PopupWindow(view, w, h);
		loginPopup.setOutsideTouchable(true);
		loginPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		loginPopup.update();
		loginPopup.setTouchable(true);
		loginPopup.setFocusable(true);

		// loginIcon is also the key toggleMenu uses to flip this popup.
		loginIcon = (ImageView) view.findViewById(R.id.login_go);
		loginIcon.setOnClickListener(new LessonDetailLoginCloseClickListener(this));
		qqLoginIcon = (ImageView) view.findViewById(R.id.login_weibo);
		qqLoginIcon.setOnClickListener(new LessonDetailQqLoginClickListener(this));
		sinaLoginIcon = (ImageView) view.findViewById(R.id.login_qq);
		sinaLoginIcon.setOnClickListener(new LessonDetailSinaLoginClickListener(this));
	}

	/**
	 * Reuses the current dialog if one exists; otherwise it creates one with the loading message.
	 */
	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	/**
	 * Dropping the reference means the next showLoading builds a fresh dialog. Calling this with
	 * no dialog is a no-op.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Reads the current user and overwrites only name and avatar, taken from userName and
	 * userAvatar, so those fields must be set first. toggleMenu flips the login popup, so the
	 * popup closes only if it is showing at this point.
	 */
	public void onLoginSuccess() {
		UserInfo userInfo = dataManager.getUser();
		userInfo.name = userName;
		userInfo.avatar = userAvatar;
		dataManager.updateUser(userInfo);
		loginSuccessHandler.sendEmptyMessage(0);
		
		SharedPreferences settings = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("username", userName);
		editor.putString("avatar", userAvatar);
		editor.putString("isbinddata", "YES");
		editor.commit();
		
		isBound = true;
		toggleMenu(loginIcon);
		Toast.makeText(context, "登录成功，请继续操作", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * "2" fetches Sina platform info through UserInfoDataListener, and "1" starts a QQ user-info
	 * task. Any other value, including the default "0", goes straight to onLoginSuccess with the
	 * current userName and userAvatar.
	 */
	public void doLogin() {
		if ("2".equals(loginType)) {
			socialService.getPlatformInfo(context, SHARE_MEDIA.SINA, new UserInfoDataListener(this));
		} else if ("1".equals(loginType)) {
			new LessonDetailQqUserInfoTask(this, context).execute();
		} else {
			onLoginSuccess();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The handler is looked up by request code, and only a non-null handler receives the
		// authorisation result.
		UMSsoHandler ssoHandler = socialService.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initShareMenu();
		initLoginMenu();
	}
}
