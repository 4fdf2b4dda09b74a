/*
 * Shows the NewsItem from the "nb" extra in a WebView, with favorite, share, comment and
 * comment-list buttons and two full-window popups, one for share targets and one for login
 * choices. onCreate calls initViews first, then initSharePopup, updateFavIcon and initBindPopup in
 * that order. The later steps read the newsItem fields, context, dbHelper and favIcon that
 * initViews sets. Binding state comes from the "CHSSINFO" preferences, which onBindSuccess updates
 * along with the local user. togglePopup shows or hides either popup. A static ToastView and a
 * lazily built LoadingDialog give feedback.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.UserInfo;
import com.garmeto.view.LoadingDialog;
import com.garmeto.view.ToastView;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

@SuppressLint("NewApi")
public class InfoDetailActivity extends Activity {
	ImageView favIcon;
	ImageView shareIcon;
	Context context;
	private NewsItem newsItem;
	String newsId;
	String detailUrl;
	private WebView webView;
	String uid;
	String bindToken;
	String newsTitle;
	String imageUrl;
	private PopupWindow sharePopup;
	private PopupWindow bindPopup;
	private View rootView;
	String loginType = "0";
	String updateFlag;

	private ImageView shareWeixinIcon;
	private ImageView shareWeixinCircleIcon;
	private ImageView shareSinaIcon;
	private ImageView shareQqIcon;
	private ImageView shareQzoneIcon;
	private ImageView shareTencentIcon;
	private ImageView shareSmsIcon;
	private ImageView shareCopyLinkIcon;
	private ImageView shareCloseIcon;

	private ImageView writeCommentIcon;
	private ImageView commentListIcon;
	DatabaseManager dbHelper;
	Boolean favorited;
	LoginResult loginResult;
	UserInfo userInfo;
	ImageView bindCloseIcon;
	private ImageView qqLoginIcon;
	private ImageView sinaLoginIcon;
	Boolean bound;
	/**
	 * This class never assigns any of these five profile fields; it reads only profileName and
	 * profileAvatar, in onBindSuccess.
	 */
	String profileName;
	String profileGender;
	String accessToken;
	String profileAvatar;
	String openId;
	/**
	 * Static, so one toast is reused across calls and across instances of this activity.
	 */
	private static ToastView toast;

	final void showToast(int iconId, int textId) {
		// The toast is built only on first use, with textId. Later calls reuse it and cancel it
		// first only below Ice Cream Sandwich. Icon and text are set after show().
		if (toast != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		} else {
			// Built from the application's base context rather than this activity, so the static
			// field does not hold the activity.
			toast = ToastView.makeToast(getApplication().getBaseContext(), textId, Toast.LENGTH_SHORT);
		}
		toast.show();
		toast.setIcon(iconId);
		toast.setText(textId);
	}

	/**
	 * Only shareIcon and bindCloseIcon toggle a popup; any other view does nothing.
	 */
	final void togglePopup(ImageView view) {
		if (view == shareIcon) {
			if (!sharePopup.isShowing()) {
				sharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} else {
				sharePopup.dismiss();
			}
		} else if (view == bindCloseIcon) {
			if (!bindPopup.isShowing()) {
				bindPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} else {
				bindPopup.dismiss();
			}

		}
	}

	private void initViews() {
		// The "nb" extra must hold a non-null NewsItem; its url, title, imageUrl and id feed the
		// web page, sharing and favorites.
		newsItem = (NewsItem) getIntent().getSerializableExtra("nb");
		detailUrl = newsItem.url;
		newsTitle = newsItem.title;
		imageUrl = newsItem.imageUrl;
		newsId = newsItem.id;
		favorited = false;
		setContentView(R.layout.activity_info_detail);
		// An unattached copy of the same layout, used only as the anchor that togglePopup passes
		// to showAtLocation.
		rootView = View.inflate(this, R.layout.activity_info_detail, null);

		context = this;
		dbHelper = new DatabaseManager(context);
		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.info_header_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new InfoDetailBackListener(this));

		ImageButton headerForwardBtn = (ImageButton) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		favIcon = (ImageView) findViewById(R.id.action_fav_btn);
		favIcon.setOnClickListener(new InfoDetailFavoriteToggleClickListener(this));
		shareIcon = (ImageView) findViewById(R.id.action_share_btn);
		shareIcon.setOnClickListener(new InfoDetailShareClickListener(this));
		writeCommentIcon = (ImageView) findViewById(R.id.action_write_comment_btn);
		writeCommentIcon.setOnClickListener(new InfoDetailWriteCommentClickListener(this));
		commentListIcon = (ImageView) findViewById(R.id.action_comment_list_btn);
		commentListIcon.setOnClickListener(new InfoDetailCommentListClickListener(this));

		webView = (WebView) findViewById(R.id.webView1);
		WebSettings settings = webView.getSettings();
		// JavaScript is enabled for the loaded page; the WebViewClient is set after loadUrl starts
		// the load.
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(detailUrl);
		webView.setWebViewClient(new InfoDetailWebViewClient(this));
	}

	/**
	 * Deletes only the local favorite row for newsId; unlike addFavorite, it starts no thread.
	 */
	final void removeFavorite() {
		dbHelper.deleteFav(newsId);
	}

	/**
	 * The local insert happens first and is outside the try. Only starting
	 * InfoDetailFavoriteAddThread is inside it, and an exception there is printed and otherwise
	 * ignored.
	 */
	final void addFavorite() {
		dbHelper.insertFav(newsItem);
		try {
			new InfoDetailFavoriteAddThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * showLoading builds this lazily and hideLoading sets it back to null. So each show after a
	 * hide creates a new dialog, while repeated shows without a hide reuse the same one.
	 */
	LoadingDialog loadingDialog = null;
	private Handler dismissHandler = new InfoDetailDismissHandler(this);

	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");

		}
		loadingDialog.show();
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * If updateFlag is "true", this goes straight to onBindSuccess. Otherwise a QQ login (loginType
	 * "1") first loads the profile; other logins go straight to onBindSuccess.
	 */
	public void checkBindState() {
		if (!"true".equals(updateFlag)) {
			if ("1".equals(loginType)) {
				new InfoDetailQqUserInfoTask(this, context).execute();
			} else {
				onBindSuccess();
			}
		} else {
			onBindSuccess();
		}
	}

	private Handler userUpdateHandler = new InfoDetailUserUpdateHandler(this);

	public void onBindSuccess() {
		// Steps run in this order. First, message 0 goes to dismissHandler. Then, only when
		// updateFlag is not "true", the local user gets the profile name and avatar and isUpdate
		// "true", userUpdateHandler gets message 0, and the matching preference keys are staged.
		// isbinddata "YES" is always staged, commit writes everything synchronously, and bound
		// becomes true.
		dismissHandler.sendEmptyMessage(0);
		SharedPreferences.Editor editor = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE).edit();

		if (!"true".equals(updateFlag)) {
			UserInfo u = dbHelper.getUser();
			u.name = profileName;
			u.avatar = profileAvatar;
			u.isUpdate = "true";
			dbHelper.updateUser(u);
			userUpdateHandler.sendEmptyMessage(0);
			editor.putString("isupdate", "true");
			editor.putString("username", profileName);
			editor.putString("avatar", profileAvatar);
		}
		editor.putString("isbinddata", "YES");
		editor.commit();
		bound = true;
		// Passing bindCloseIcon toggles the bind popup, closing it after a successful bind.
		togglePopup(bindCloseIcon);

		Toast.makeText(context, "登录成功，请继续操作", Toast.LENGTH_SHORT).show();
	}

	private void initSharePopup() {
		/**
		 * 设置分享内容
		 */

		socialService.setShareContent("【" + newsTitle + "】(分享自#彩虹瘦身#) " + detailUrl + "&shareType=1");
		// The share text is the bracketed title, a fixed tag and detailUrl with "&shareType=1"
		// appended; wxHandler and wxCircleHandler get the same suffixed link. imageUrl must not be
		// null, and an empty string falls back to the bundled logo drawable.
		if (imageUrl.length() > 0) {
			socialService.setShareMedia(new UMImage(this, imageUrl));
		} else {
			socialService.setShareMedia(new UMImage(this, R.drawable.logo_url));
		}
		// 添加微信平台
		UMWXHandler wxHandler = socialService.getConfig().supportWXPlatform(this, "YOUR_WX_APP_ID",
				detailUrl + "&shareType=1");
		// The first handler gets a fixed title, while the circle handler below uses the news
		// title.
		wxHandler.setWXTitle("彩虹瘦身");
		wxHandler.showCompressToast(false);
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = socialService.getConfig().supportWXCirclePlatform(this, "YOUR_WX_APP_ID",
				detailUrl + "&shareType=1");
		wxCircleHandler.setCircleTitle(newsTitle);

		LayoutInflater inflater = LayoutInflater.from(this);
		View content = inflater.inflate(R.layout.share_popup, null);

		sharePopup = new PopupWindow(content, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		sharePopup.update();
		sharePopup.setTouchable(true);
		sharePopup.setFocusable(true);

		// Each share target gets its own listener class; shareCloseIcon is the view found as
		// share_action_btn.
		shareWeixinIcon = (ImageView) content.findViewById(R.id.share_weixin_btn);
		shareWeixinIcon.setOnClickListener(new InfoDetailWeixinShareClickListener(this));
		shareWeixinCircleIcon = (ImageView) content.findViewById(R.id.share_weixin_circle_btn);
		shareWeixinCircleIcon.setOnClickListener(new InfoDetailWeixinCircleShareClickListener(this));
		shareSinaIcon = (ImageView) content.findViewById(R.id.share_sina_btn);
		shareSinaIcon.setOnClickListener(new InfoDetailSinaShareClickListener(this));
		shareQqIcon = (ImageView) content.findViewById(R.id.share_qq_btn);
		shareQqIcon.setOnClickListener(new InfoDetailQqShareClickListener(this));
		shareQzoneIcon = (ImageView) content.findViewById(R.id.share_qzone_btn);
		shareQzoneIcon.setOnClickListener(new InfoDetailQzoneShareClickListener(this));
		shareTencentIcon = (ImageView) content.findViewById(R.id.share_tencent_btn);
		shareTencentIcon.setOnClickListener(new InfoDetailTencentShareClickListener(this));
		shareSmsIcon = (ImageView) content.findViewById(R.id.share_sms_btn);
		shareSmsIcon.setOnClickListener(new InfoDetailSmsShareClickListener(this));
		shareCopyLinkIcon = (ImageView) content.findViewById(R.id.share_copy_link_btn);
		shareCopyLinkIcon.setOnClickListener(new InfoDetailCopyLinkClickListener(this));
		shareCloseIcon = (ImageView) content.findViewById(R.id.share_action_btn);
		shareCloseIcon.setOnClickListener(new InfoDetailShareCloseClickListener(this));
	}

	private void initBindPopup() {
		SharedPreferences sp = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		// Any stored value other than "no" counts as bound, including a missing key, which reads
		// as "".
		bound = !"no".equals(sp.getString("isbinddata", ""));
		// updateFlag is "" when the key is missing; checkBindState and onBindSuccess treat that
		// like any other value that is not "true".
		updateFlag = sp.getString("isupdate", "");

		LayoutInflater inflater = LayoutInflater.from(this);
		View content = inflater.inflate(R.layout.bind_popup, null);

		bindPopup = new PopupWindow(content, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		bindPopup.setOutsideTouchable(true);
		bindPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		bindPopup.update();
		bindPopup.setTouchable(true);
		bindPopup.setFocusable(true);

		// The view found as login_weixin_btn is stored as bindCloseIcon, which is the view that
		// togglePopup matches to the bind popup.
		bindCloseIcon = (ImageView) content.findViewById(R.id.login_weixin_btn);
		bindCloseIcon.setOnClickListener(new InfoDetailBindCloseClickListener(this));
		qqLoginIcon = (ImageView) content.findViewById(R.id.login_qq_btn);
		qqLoginIcon.setOnClickListener(new InfoDetailQqLoginClickListener(this));
		sinaLoginIcon = (ImageView) content.findViewById(R.id.login_sina_btn);
		sinaLoginIcon.setOnClickListener(new InfoDetailSinaLoginClickListener(this));
	}

	/**
	 * favorited is true when countFav finds at least one row for newsId, and it picks the filled
	 * or the dark star.
	 */
	private void updateFavIcon() {
		dbHelper = new DatabaseManager(context);
		favorited = dbHelper.countFav(newsId) > 0;
		if (favorited) {
			favIcon.setImageResource(R.drawable.star);
		} else {
			favIcon.setImageResource(R.drawable.star_dark);
		}
	}

	/**
	 * A field initializer, so the service exists from construction, before onCreate calls
	 * initSharePopup.
	 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes to the SSO handler registered for requestCode, if there is one; without
		// one, nothing more happens.
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();

		initSharePopup();
		updateFavIcon();

		initBindPopup();
	}

}
