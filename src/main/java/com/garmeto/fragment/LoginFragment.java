/*
 * Login screen with Sina, QQ and guest entries whose listeners fill this fragment's fields.
 * loginByPlatform branches on loginType: "2" asks the social SDK for the Sina profile, "1" runs
 * LoginQqUserInfoTask, and anything else saves at once. saveLoginInfo copies the gathered fields
 * into the stored UserInfo and into "CHSSINFO". It then queues a database close and a dialog
 * dismiss on handlers and reports onValueSelected(6, "2") to the host. Handlers declared as fields
 * run their messages later, on the looper of the thread that created the fragment.
 */
package com.garmeto.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.view.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

 /** 登录主界面  */
public class LoginFragment extends Fragment {

	/** Button */
	private Button sinaLoginButton, qqLoginButton;

	/** View */
	private TextView registerLink;

	private FragmentCallback callback;

	/**
	 * Shared state that the listeners and tasks set before saveLoginInfo reads it. For loginType,
	 * "2" is Sina, "1" is QQ and "3" is saved as unbound.
	 */
	String userId, userName, uid, loginType = "0", accessSecret, token,
			avatarUrl, isUpdate, qqAccessToken, qqOpenId;
	DatabaseManager userDatabase;
	/**
	 * Must be set before saveLoginInfo, which reads its uid and token.
	 */
	LoginResult platformInfo;
	Context context;

	final UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.login", RequestType.SOCIAL);

	/**
	 * Marks the stored user as updated and then asks syncHandler to sync; it runs after
	 * saveLoginInfo returns.
	 */
	private Handler authHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				UserInfo userInfo = userDatabase.getUser();
				userInfo.isUpdate = "true";
				userDatabase.updateUser(userInfo);
				syncHandler.sendEmptyMessage(0);
				break;
			}
		};
	};

	/**
	 * Closes the database once the queued login work has been handled.
	 */
	private Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				userDatabase.close();
				break;
			}
		};
	};

	LoadingDialog loadingDialog = null;
	Handler dismissHandler = new LoginDismissHandler(this);
	Handler syncHandler = new LoginSyncHandler(this);
	/**
	 * Creates the dialog once and reuses it afterwards. It needs context, so it works only after
	 * onCreateView.
	 */
	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	public void loginByPlatform() {
		// The constant is compared first, so a null loginType falls through to saveLoginInfo.
		if ("2".equals(this.loginType)) { // 新浪
			socialService.getPlatformInfo(context, SHARE_MEDIA.SINA,
					new LoginUserInfoListener(this));
		} else if ("1".equals(this.loginType)) {
			new LoginQqUserInfoTask(this, context)
					.execute();
		} else {
			saveLoginInfo();
		}
	}

	public void saveLoginInfo() {
		UserInfo userInfo = userDatabase.getUser();
		userInfo.uid = this.uid;
		userInfo.accessSecret = this.accessSecret;
		userInfo.loginType = this.loginType;
		userInfo.userId = platformInfo.uid + "";
		userInfo.name = this.userName;
		userInfo.token = platformInfo.token;
		userInfo.avatar = this.avatarUrl;
		userInfo.isUpdate = this.isUpdate;
		userDatabase.updateUser(userInfo);// 更新用户
		// Both handlers share the creating thread's looper. Because this message is sent before
		// the close message further down, the user is updated before userDatabase.close runs.
		if (!"true".equals(this.isUpdate)) {
			authHandler.sendEmptyMessage(0);
		}
		SharedPreferences mySharePerferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharePerferences.edit();
		editor.putString("userid", userInfo.userId);
		editor.putString("username", userInfo.name);
		editor.putString("token", userInfo.token);// token标识
		editor.putString("logintype", userInfo.loginType);// 登录类型
		editor.putString("avatar", this.avatarUrl);// user头像
		editor.putString("isupdate", this.isUpdate);// 更新标键
		// ProfileFragment reads "no" as unbound; any other value counts as bound.
		if ("3".equals(loginType)) {
			editor.putString("isbinddata", "no");
		} else {
			editor.putString("isbinddata", "YES");
		}
		// Preferences are committed before the host is told that login has finished.
		editor.commit();
		loginHandler.sendEmptyMessage(0);
		dismissHandler.sendEmptyMessage(0);
		callback.onValueSelected(6, "2");
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof FragmentCallback)) {
			throw new IllegalStateException("Callbacks exception");
		}
		callback = (FragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_login, null);
		context = v.getContext();

		// A new database manager is opened each time the view is created; saveLoginInfo and the
		// handlers use it.
		userDatabase = new DatabaseManager(context);

		sinaLoginButton = (Button) v.findViewById(R.id.btn_secondary);
		sinaLoginButton.setOnClickListener(new LoginSinaClickListener(this));

		qqLoginButton = (Button) v.findViewById(R.id.btn_primary);
		qqLoginButton.setOnClickListener(new LoginQqClickListener(this));

		registerLink = (TextView) v.findViewById(R.id.registerLink);
		registerLink.setOnClickListener(new GuestLoginClickListener(this));

		return v;
	}
}
