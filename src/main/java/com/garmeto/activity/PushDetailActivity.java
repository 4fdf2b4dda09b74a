/*
 * Shows a pushed news page in a WebView, with a bottom bar for favoriting, sharing, writing a
 * comment and listing comments. onCreate runs four setup steps in order: reading intent extras and
 * building views, configuring share content and the share popup, setting the favorite icon from
 * the local database, and reading bind flags from preferences while building the bind popup.
 * Clicks, loading and background work are handled by separate listener, task, thread and handler
 * classes. Each of these receives this activity and uses its package-visible fields and final
 * methods. After a third-party login, continueLogin and onLoginSuccess store the profile and bind
 * flag in the "CHSSINFO" preferences.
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
import android.view.ViewGroup.LayoutParams;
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
public class PushDetailActivity extends Activity {

	private WebView webView;
	ImageView shareIcon;
	ImageView favoriteIcon;
	private ImageView writeCommentIcon;
	private ImageView commentListIcon;
	/**
	 * Stored as the favorite record by startFavoriteSync.
	 */
	NewsItem pushMessage;
	String url;
	String title;
	String imageUrl;
	String newsId;
	/**
	 * Derived from the local favorites table by refreshFavoriteState.
	 */
	Boolean isFavorite;
	private PopupWindow sharePopup;
	private PopupWindow bindPopup;
	private View popupAnchorView;
	private ImageView shareWeChatIcon;
	private ImageView shareWeChatCircleIcon;
	private ImageView shareSinaIcon;
	private ImageView shareQqIcon;
	private ImageView shareTencentIcon;
	private ImageView shareQzoneIcon;
	private ImageView shareSmsIcon;
	private ImageView copyLinkIcon;
	private ImageView shareCloseIcon;
	ImageView bindCloseIcon;
	private ImageView bindQqIcon;
	private ImageView bindSinaIcon;
	/**
	 * True unless the stored "isbinddata" preference equals "no".
	 */
	Boolean isBound;
	String isUpdate;
	Context context;
	DatabaseManager dataStore;
	String bindUid;
	String nickname;
	String qqOpenId;
	String sex;
	String bindToken;
	String headImage;
	String qqToken;
	UserInfo userInfo;
	/**
	 * Selects the step continueLogin takes for first-time binds: "1" runs the user info task, "2"
	 * completes directly, and the default "0" does nothing.
	 */
	String loginFlag = "0";
	LoadingDialog loadingDialog = null;
	LoginResult loginResult;

	final UMSocialService shareService = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);

	/**
	 * Both handlers are created on the thread that constructs the activity, so their messages are
	 * handled there.
	 */
	private Handler dismissHandler = new PushDismissHandler(this);
	private Handler userUpdateHandler = new PushUserUpdateHandler(this);

	/**
	 * One static ToastView is reused across calls and is created with the message on the first
	 * call. On devices before Ice Cream Sandwich a toast that already exists is cancelled before
	 * being shown again. The icon and text are set after show.
	 */
	final void showToast(int icon, int messageResId) {
		if (toast != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		} else {
			toast = ToastView.makeToast(getApplication().getBaseContext(), messageResId, Toast.LENGTH_SHORT);
		}
		toast.show();
		toast.setIcon(icon);
		toast.setText(messageResId);
	}

	/**
	 * Only shareIcon and bindCloseIcon are recognised; any other icon is ignored. Each call shows
	 * the matching popup at the bottom if it is hidden, and dismisses it otherwise.
	 */
	final void togglePopup(ImageView icon) {
		if (icon == shareIcon) {
			if (!sharePopup.isShowing()) {
				sharePopup
						.showAtLocation(popupAnchorView, Gravity.BOTTOM, 0, 0);
			} else {
				sharePopup.dismiss();
			}
		} else if (icon == bindCloseIcon) {
			if (!bindPopup.isShowing()) {
				bindPopup.showAtLocation(popupAnchorView, Gravity.BOTTOM, 0, 0);
			} else {
				bindPopup.dismiss();
			}
		}
	}

	/**
	 * title and imageUrl start empty, so the share setup that follows uses them as empty strings.
	 */
	private void initViews() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = "";
		imageUrl = "";
		newsId = intent.getStringExtra("id");
		isFavorite = false;

		setContentView(R.layout.activity_push_detail2);
		// A separate inflation of the same layout, not the view on screen, is used as the popup
		// anchor.
		popupAnchorView = View.inflate(PushDetailActivity.this,
				R.layout.activity_push_detail2, null);

		context = this;
		// context and dataStore are set here, and every later setup step depends on them.
		dataStore = new DatabaseManager(context);

		((TextView) findViewById(R.id.header_title))
				.setText(R.string.title_push_detail);

		ImageButton closeButton = (ImageButton) findViewById(R.id.header_back_btn);
		closeButton.setBackgroundResource(R.drawable.glt_push_close);
		closeButton.setOnClickListener(new PushCloseClickListener(this));
		((ImageButton) findViewById(R.id.header_other_btn))
				.setVisibility(View.INVISIBLE);

		favoriteIcon = (ImageView) findViewById(R.id.btnUpvote);
		favoriteIcon.setOnClickListener(new PushFavoriteToggleClickListener(this));
		shareIcon = (ImageView) findViewById(R.id.btnComment);
		shareIcon.setOnClickListener(new PushShareToggleClickListener(this));
		writeCommentIcon = (ImageView) findViewById(R.id.btnHome);
		writeCommentIcon.setOnClickListener(new PushWriteCommentClickListener(this));
		commentListIcon = (ImageView) findViewById(R.id.btnme);
		commentListIcon.setOnClickListener(new PushCommentListClickListener(this));

		webView = (WebView) findViewById(R.id.push_detail_webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new PushDetailWebViewClient(this));

		// Started after the WebView begins loading the URL.
		new PushDetailLoadTask(this, PushDetailActivity.this).execute();
	}

	private void setupShareOptions() {
		// With title T and url U, the content is "【T】(分享自#彩虹瘦身#) U&shareType=1".
		shareService.setShareContent("【" + title + "】" + "(分享自#彩虹瘦身#) "
				+ url + "&shareType=1");
		// An empty imageUrl falls back to the bundled logo image.
		if (imageUrl.length() > 0) {
			shareService.setShareMedia(new UMImage(this, imageUrl));
		} else {
			shareService.setShareMedia(new UMImage(context, R.drawable.logo_88));
		}

		// 微信开放平台注册应用的AppID
		UMWXHandler wxHandler = shareService.getConfig()
				.supportWXPlatform(context, "YOUR_WECHAT_APP_ID", url + "&shareType=1");
		wxHandler.setWXTitle("彩虹瘦身");
		wxHandler.showCompressToast(false);
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = shareService.getConfig()
				// 分享链接地址：设置微信图文消息点击之后打开的链接
				.supportWXCirclePlatform(context, "YOUR_WECHAT_APP_ID", url + "&shareType=1");
		// The WeChat moments entry uses the page title, while plain WeChat uses a fixed title.
		wxCircleHandler.setCircleTitle(title);

		// 分享菜单
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.push_detail_share_popup2, null);
		// The popup fills the window and, being focusable and outside-touchable, is dismissed by a
		// touch outside its content.
		sharePopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		sharePopup.setOutsideTouchable(true); // 点窗口外区域消失
		sharePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		sharePopup.update();
		sharePopup.setTouchable(true); // 窗口响应触摸
		sharePopup.setFocusable(true); // 窗口接受焦点

		shareWeChatIcon = (ImageView) contentView
				.findViewById(R.id.btn_share_weixin);
		shareWeChatIcon.setOnClickListener(new PushWeixinShareClickListener(this));

		shareWeChatCircleIcon = (ImageView) contentView
				.findViewById(R.id.btn_share_weixin_circle);
		shareWeChatCircleIcon
				.setOnClickListener(new PushWeixinCircleShareClickListener(this));

		shareSinaIcon = (ImageView) contentView.findViewById(R.id.btn_share_qq);
		shareSinaIcon.setOnClickListener(new PushSinaShareClickListener(this));

		shareQqIcon = (ImageView) contentView
				.findViewById(R.id.btn_share_qzone);
		shareQqIcon.setOnClickListener(new PushQqShareClickListener(this));

		shareQzoneIcon = (ImageView) contentView.findViewById(R.id.btn_share_sina);
		shareQzoneIcon.setOnClickListener(new PushQzoneShareClickListener(this));

		shareTencentIcon = (ImageView) contentView
				.findViewById(R.id.btn_share_tencent);
		shareTencentIcon.setOnClickListener(new PushTencentShareClickListener(this));

		shareSmsIcon = (ImageView) contentView.findViewById(R.id.btn_share_sms);
		shareSmsIcon.setOnClickListener(new PushSmsShareClickListener(this));

		copyLinkIcon = (ImageView) contentView.findViewById(R.id.btn_share_mail);
		copyLinkIcon.setOnClickListener(new PushCopyLinkClickListener(this));

		shareCloseIcon = (ImageView) contentView.findViewById(R.id.btn_share_copy);
		shareCloseIcon.setOnClickListener(new PushShareCloseClickListener(this));
	}

	private void setupBindPopup() {
		// 读取手机信息
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		// A missing key yields "", which also counts as bound. Only the exact value "no" means not
		// bound, and onLoginSuccess writes "YES".
		isBound = !"no".equals(sharedPreferences.getString("isbinddata", ""));
		// Empty when the key is missing; only "true" is treated as an existing bind later.
		isUpdate = sharedPreferences.getString("isupdate", "");

		// 绑定手机popup
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.bind_phone_popup2, null);
		bindPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		bindPopup.setOutsideTouchable(true); // 点窗口外区域消失
		bindPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		bindPopup.update();
		bindPopup.setTouchable(true); // 窗口响应触摸
		bindPopup.setFocusable(true); // 窗口接受焦点

		bindCloseIcon = (ImageView) contentView
				.findViewById(R.id.bind_weixin_btn);
		bindCloseIcon
				.setOnClickListener(new PushBindCloseClickListener(this));

		bindQqIcon = (ImageView) contentView.findViewById(R.id.btn_qq);
		bindQqIcon.setOnClickListener(new PushQqLoginClickListener(this));

		bindSinaIcon = (ImageView) contentView.findViewById(R.id.btn_weibo);
		bindSinaIcon.setOnClickListener(new PushSinaLoginClickListener(this));
	}

	private void refreshFavoriteState() {
		// Replaces the database manager made in initViews; removeFavorite and startFavoriteSync
		// use whichever instance is current.
		dataStore = new DatabaseManager(context);
		// Any positive count for newsId means favorited.
		isFavorite = dataStore.countFav(newsId) > 0;

		// 判断 收藏/已收藏 按钮
		if (isFavorite) {
			favoriteIcon.setImageResource(R.drawable.glt_hm_upvote_actived);
		} else {
			favoriteIcon.setImageResource(R.drawable.glt_hm_upvote_normal);
		}
	}

	/**
	 * Deletes the local favorite row for newsId without touching the icon.
	 */
	final void removeFavorite() {
		dataStore.deleteFav(newsId);
	}

	/**
	 * The local insert happens before the background thread starts. The catch only covers starting
	 * the thread, not errors that are thrown inside it.
	 */
	final void startFavoriteSync() {
		// 增加收藏
		dataStore.insertFav(pushMessage);

		try {
			new PushFavoriteAddThread(PushDetailActivity.this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily; hideLoading drops the instance, so the next call builds a new dialog.
	 */
	final void showLoading() {
		if (null == loadingDialog) {
			loadingDialog = LoadingDialog.create(PushDetailActivity.this);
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
	 * When isUpdate is "true", login completes at once. Otherwise loginFlag decides, and any value
	 * other than "1" or "2" leaves the flow without a further step.
	 */
	public void continueLogin() {
		// 如果是新绑定
		if (!"true".equals(isUpdate)) {
			if ("1".equals(loginFlag)) {
				// 登录云端
				new PushQqUserInfoTask(this, PushDetailActivity.this)
						.execute();
			} else if ("2".equals(loginFlag)) {
				onLoginSuccess();
			}
		} else { // 如果是已绑定
			onLoginSuccess();
		}
	}

	public void onLoginSuccess() {
		// Dismissal goes through the handler, so it runs on the handler's thread.
		dismissHandler.sendEmptyMessage(0); // 隐藏加载动画

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedEditor = sharedPreferences.edit(); // 获取编辑器

		if (!"true".equals(isUpdate)) {
			// Only a first-time bind copies the nickname and avatar into the stored user and marks
			// it updated.
			UserInfo currentUser = dataStore.getUser();
			currentUser.name = nickname;
			currentUser.avatar = headImage;
			currentUser.isUpdate = "true";
			// 把用户信息存入数据库
			dataStore.updateUser(currentUser);

			userUpdateHandler.sendEmptyMessage(0);

			sharedEditor.putString("isupdate", "true");
			// 昵称保存到手机信息
			sharedEditor.putString("username", nickname);
			// 头像保存到手机信息
			sharedEditor.putString("avatar", headImage);
		}
		
		// 登录标志保存到手机信息
		sharedEditor.putString("isbinddata", "YES");
		// commit writes synchronously, so isbinddata is "YES" before the popup is toggled.
		sharedEditor.commit();

		isBound = true;
		// This toggles the bind popup, dismissing it if it is showing.
		togglePopup(bindCloseIcon); // 切换登录弹窗

		Toast.makeText(context, "登录成功，请继续操作", Toast.LENGTH_SHORT).show();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 根据requestCode获取对应的SsoHandler
		super.onActivityResult(requestCode, resultCode, data);
		// Results are only passed to the social SDK. Codes without a registered handler are
		// ignored.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initViews must run first, because it sets url, newsId, context and dataStore, which the
		// next three steps read.
		initViews();
		setupShareOptions();
		refreshFavoriteState();
		setupBindPopup();
	}

	/**
	 * Static, so one toast is shared by every instance of this activity; it is built from the
	 * application's base context.
	 */
	private static ToastView toast = null;

}
