package com.garmeto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Receives the QQ OAuth result. Only a bundle with a non-empty "uid" counts as success; cancel
 * and error take the failure branch, and start is ignored.
 */
class ProfileQqAuthListener implements SocializeListeners.UMAuthListener {

	final ProfileQqLoginClickListener clickListener;

	ProfileQqAuthListener(ProfileQqLoginClickListener cl) {
		clickListener = cl;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		// Cancel is handled exactly like a failed authorization.
		onComplete(null, platform);
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// A null bundle or an empty uid both take the failure branch, and no login task runs.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			clickListener.fragment.loginType = "1";// qq登录
			// The uid goes into userId, the field that ProfileLoginTask sends.
			clickListener.fragment.userId = value.getString("uid");
			// Later tasks read these fields as they are assigned here.
			clickListener.fragment.accessSecret = value.getString("access_secret");
			// The token and openid are kept for ProfileQqUserInfoTask, which reads them on its
			// background thread.
			clickListener.fragment.qqAccessToken = value
					.getString("access_token");
			clickListener.fragment.qqOpenId = value.getString("openid");
			Toast.makeText(clickListener.fragment.context, "授权成功.", Toast.LENGTH_SHORT)
					.show(); // 调用QQ登录接口
			// The login request runs only after every field above is filled, because ProfileLoginTask
			// reads them on its background thread.
			new ProfileLoginTask(clickListener.fragment, clickListener.fragment.context)
					.execute();

		} else {
			// Closes the loading indicator that ProfileQqLoginClickListener showed.
			clickListener.fragment.dismissHandler.sendEmptyMessage(0);
			Toast.makeText(clickListener.fragment.context, "授权失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// The exception is not inspected; every error shows the same failure toast.
		onComplete(null, platform);
	}

	/**
	 * Start needs no action.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {

	}
}
