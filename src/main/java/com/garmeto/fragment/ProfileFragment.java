/*
 * Profile screen that shows the stored user's name, body values and avatar, the first recorded
 * weight with its day count, and whether a social account is bound. onCreateView inflates the
 * layout. bindViews finds the views, opens the database, reads "isbinddata" and "isupdate" from
 * "CHSSINFO", and calls updateBindState, which switches between the bound and unbound layouts and
 * reloads the user info. bindPlatform and saveUserBinding finish a binding started from the two
 * buttons: they write the user and the preferences and queue database close, dialog dismiss,
 * reload and sync messages.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.util.DateUtils;
import com.garmeto.view.CircularImage;
import com.garmeto.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class ProfileFragment extends Fragment {

	
	/**
	 * loginType starts as "0", which bindPlatform ignores. isUpdate is read from preferences in
	 * bindViews.
	 */
	String userId, userName, accessSecret, avatarUrl, 
	             loginType = "0", qqAccessToken, platformGender,isUpdate, qqOpenId;
	DatabaseManager userDatabase;
	UserInfo userInfo;
	LoginResult platformInfo;
	Context context;
	/**
	 * True unless isbinddata is exactly "no"; a missing key reads as "" and so counts as bound.
	 */
	Boolean bound; // 是否已绑定
	View rootView;
	
	private CircularImage avatarView;
	
	/** TextView */
	private TextView nameText, initialWeightText, bindHintText,
	weightRow, genderRow, targetRow, heightRow, nicknameRow, avatarRow, waistRow,  bodyFatRow;
	LinearLayout unboundLayout; // 未绑定
	RelativeLayout boundLayout; // 已绑定

	/**button*/
	private Button primaryButton, secondaryButton;

	final UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);


	 private ImageLoader imageLoader;

	 private DisplayImageOptions displayOptions;

	 private ProfileFadeInImageListener loadingListener;


	/**
	 * Message 0 closes the database and then refreshes the displayed user info.
	 */
	@SuppressLint("HandlerLeak")
	private Handler profileHandler= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				userDatabase.close();
				loadUserInfo();
				break;
			}
		}
	};
	
	
	LoadingDialog loadingDialog = null;
	Handler dismissHandler = new ProfileDismissHandler(this);
	/**
	 * Creates the dialog once and reuses it; it needs context, which onCreateView sets after
	 * bindViews.
	 */
	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	public void refresh(){
		loadUserInfo();
	}

	/**
	 * 绑定视图
	 * 
	 * @param view
	 */
	protected void bindViews(View view) {
		unboundLayout = (LinearLayout) view.findViewById(R.id.unbound_bar);
		secondaryButton = (Button) view.findViewById(R.id.btn_secondary);
		primaryButton = (Button) view.findViewById(R.id.btn_primary);
		boundLayout = (RelativeLayout) view.findViewById(R.id.bind_layout);
		bindHintText = (TextView) view.findViewById(R.id.bind_hint);

		ImageButton alarmButton = (ImageButton) view.findViewById(R.id.profile_alarm);
		alarmButton.setBackgroundResource(R.drawable.alarm);
		// INVISIBLE hides the alarm and settings buttons but keeps their space in the layout.
		alarmButton.setVisibility(View.INVISIBLE);
		ImageButton settingsButton = (ImageButton) view.findViewById(R.id.profile_settings);
		settingsButton.setVisibility(View.INVISIBLE);
		
		// 行
		weightRow = (TextView) view.findViewById(R.id.weight_row);
		targetRow = (TextView) view.findViewById(R.id.target_row);
		genderRow = (TextView) view.findViewById(R.id.gender_row);
		avatarRow = (TextView) view.findViewById(R.id.avatar_row);


		// 头像区
		avatarView = (CircularImage) view.findViewById(R.id.user_head);
		nameText = (TextView) view.findViewById(R.id.user_name);
		initialWeightText = (TextView) view.findViewById(R.id.initial_weight);
		
		heightRow = (TextView) view.findViewById(R.id.user_height);
		heightRow.setBackgroundResource(R.drawable.userinfo_body_h);
		nicknameRow = (TextView) view.findViewById(R.id.nickname);
		nicknameRow.setBackgroundResource(R.drawable.userinfo_body_w);
		waistRow = (TextView) view.findViewById(R.id.user_age);
		waistRow.setBackgroundResource(R.drawable.userinfo_body_xb);
		bodyFatRow  = (TextView) view.findViewById(R.id.user_goal);
		bodyFatRow.setBackgroundResource(R.drawable.userinfo_body_ml);




		// Created here before updateBindState, because updateBindState calls loadUserInfo, which
		// reads from this database.
		userDatabase = new DatabaseManager(view.getContext());
		// rootView must already be set here; onCreateView assigns it before calling bindViews.
		SharedPreferences mySharePerferences = rootView.getContext()
				.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		String isbinddata = mySharePerferences.getString("isbinddata", "");
		isUpdate = mySharePerferences.getString("isupdate", "");
		this.bound = !isbinddata.equals("no");

		updateBindState();
	}

	/**
	 * 绑定状态
	 */
	public void reloadBindState() {
		// Re-reads only isbinddata; isUpdate keeps the value read in bindViews.
		SharedPreferences mySharePerferences = rootView.getContext()
				.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		String isbinddata = mySharePerferences.getString("isbinddata", "");
		this.bound = !isbinddata.equals("no");
		updateBindState();
	}

	public void updateInitialWeight() {
		// Builds the text from the first stored body record: its description as the weight in kg
		// and DateUtils.daysSince of its date as the day count.
		BodyInfo firstInfo = userDatabase.getFirstInfo();
		String weightText = "初始体重"
				+ firstInfo.description
				+ "kg,瘦身第"
				+ DateUtils.daysSince(firstInfo.date)
				+ "天";
		initialWeightText.setText(weightText);
	}

	public void updateBindState() {
		// Exactly one of the two layouts is visible, and both branches end by reloading the user
		// info.
		if (this.bound) {
			unboundLayout.setVisibility(View.INVISIBLE);
			boundLayout.setVisibility(View.VISIBLE);
			bindHintText.setText(R.string.bind_success);

		} else {
			boundLayout.setVisibility(View.INVISIBLE);
			unboundLayout.setVisibility(View.VISIBLE);
			bindHintText.setText(R.string.binding_accounts);

		}
		this.loadUserInfo();
	}

	public void loadUserInfo() {
		// nicknameRow shows userInfo.weight, waistRow shows userInfo.around and bodyFatRow shows
		// userInfo.bfr.
		userInfo = userDatabase.getUser();
		nameText.setText(userInfo.name);
		heightRow.setText(userInfo.height);
		nicknameRow.setText(userInfo.weight);
		waistRow.setText(userInfo.around);
		bodyFatRow.setText(userInfo.bfr);
	

		// 初始化图片加载并显示头像
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(rootView.getContext()));
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.list_photo)
				.showImageForEmptyUri(R.drawable.list_photo)
				.showImageOnFail(R.drawable.list_photo).cacheInMemory()
				.cacheOnDisc().resetViewBeforeLoading().build();
		loadingListener = new ProfileFadeInImageListener();
		// An exception from displayImage is logged and does not propagate, so the rest of the
		// screen still loads.
		try {
			imageLoader.displayImage(userInfo.avatar, avatarView,
					displayOptions, loadingListener);
		} catch (Exception e) {
			Log.i("errorr", e.toString());
			e.printStackTrace();
		}

	}

	/** 绑定平台 */
	public void bindPlatform() {
		// Unless the stored isUpdate flag is "true", platform info is fetched first ("2" uses the
		// Sina profile, "1" runs ProfileQqUserInfoTask). With any other login type nothing happens.
		if (!"true".equals(this.isUpdate)) {
			if ("2".equals(this.loginType)) { // 新浪
				socialService.getPlatformInfo(context, SHARE_MEDIA.SINA,
						new ProfileUserInfoListener(this));
			} else if ("1".equals(this.loginType)) {
				new ProfileQqUserInfoTask(this, context)
						.execute();
			}
		} else {// 绑定本地用户信息
			saveUserBinding();
		}

	}

	
	
	
	public void saveUserBinding() {
		// The screen shows the bound state at once, before the database and preferences are
		// written below.
		this.bound = true;
		updateBindState();
		bindHandler.sendEmptyMessage(0);
		dismissHandler.sendEmptyMessage(0);
		SharedPreferences mySharePerferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharePerferences.edit();
		// Only a user not yet marked updated takes the platform name and avatar. That user is then
		// flagged "true" both in the database and in the preferences, so a later binding skips
		// this block.
		if(!"true".equals(this.isUpdate)){
			UserInfo userInfo = userDatabase.getUser();
			userInfo.name=this.userName;
			userInfo.avatar=this.avatarUrl;
			userInfo.isUpdate="true";
			userDatabase.updateUser(userInfo);
			profileHandler.sendEmptyMessage(0);
			syncHandler.sendEmptyMessage(0);
			editor.putString("isupdate", "true");//更新标键
			editor.putString("username", this.userName);// user名
			editor.putString("avatar", this.avatarUrl);//用户头像
		}
		// Written in both cases; bindViews treats anything other than "no" as bound.
		editor.putString("isbinddata", "YES");
		editor.commit();
	}

	private Handler syncHandler = new ProfileSyncHandler(this);

	private Handler bindHandler= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				userDatabase.close();
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is set before bindViews, which reads preferences through it. context is
		// assigned only after bindViews, so bindViews must not use context.
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_profile, null);
		bindViews(rootView);
		context =rootView.getContext();
		bindClickListeners();
		// Needs userDatabase, which bindViews opened.
		updateInitialWeight();
		return rootView;
	}

	/**
	 * 绑定点击监听
	 */
	private void bindClickListeners() {
		// 用户信息修改项
		heightRow.setOnClickListener(new ProfileBmiClickListener(this));
		weightRow.setOnClickListener(new ProfileWeightClickListener(this));
		waistRow.setOnClickListener(new ProfileWaistClickListener(this));
		bodyFatRow.setOnClickListener(new ProfileBodyFatClickListener(this));
		genderRow.setOnClickListener(new ProfileInfoListClickListener(this));
		targetRow.setOnClickListener(new ProfileSettingsClickListener(this));
		nicknameRow.setOnClickListener(new ProfileFavLessonClickListener(this));
		avatarRow.setOnClickListener(new ProfileFavNewsClickListener(this));
		primaryButton.setOnClickListener(new ProfileQqLoginClickListener(this));
		secondaryButton.setOnClickListener(new ProfileSinaLoginClickListener(this));
	}

}
