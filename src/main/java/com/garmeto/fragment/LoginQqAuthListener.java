package com.garmeto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * onComplete acts, and error and cancel take its failure branch; start does nothing.
 */
class LoginQqAuthListener implements UMAuthListener {
	final LoginQqClickListener parent;

	LoginQqAuthListener(LoginQqClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Nothing happens at start; the click listener has already shown the loading dialog.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// The exception is dropped. Only the failure toast and dialog dismissal follow.
		onComplete(null, platform);
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// A missing or empty uid counts as a failed authorization, so no login request is sent.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			// Login type "1" marks QQ; the access token goes into both accessSecret and
			// qqAccessToken, and the openid becomes qqOpenId.
			parent.fragment.loginType = "1";
			parent.fragment.uid = value.getString("uid");
			parent.fragment.accessSecret = value.getString("access_token");
			parent.fragment.qqAccessToken = value.getString("access_token");
			parent.fragment.qqOpenId = value.getString("openid");
			// All the fields above are set before the task is created, so it can read them.
			new LoginTask(parent.fragment, parent.fragment.context)
					.execute();
		} else {
			// Closes the dialog that the click listener opened.
			parent.fragment.dismissHandler.sendEmptyMessage(0);
			Toast.makeText(parent.fragment.context, "授权失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		onComplete(null, platform);
	}
}
