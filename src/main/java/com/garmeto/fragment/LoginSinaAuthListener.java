/*
 * Receives the result of the Sina OAuth that LoginSinaClickListener starts. A bundle with a
 * non-empty uid sets the login fragment's loginType to "2", stores the uid and access secret, and
 * starts LoginTask. Any other result, including errors and cancellations passed on here as null,
 * dismisses the loading dialog and shows a failure toast.
 */
package com.garmeto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class LoginSinaAuthListener implements SocializeListeners.UMAuthListener {

	final LoginSinaClickListener clickOwner;

	LoginSinaAuthListener(LoginSinaClickListener clickOwner) {
		this.clickOwner = clickOwner;
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			clickOwner.loginFragment.loginType = "2";
			clickOwner.loginFragment.uid = value.getString("uid");
			clickOwner.loginFragment.accessSecret = value
					.getString("access_secret");
			new LoginTask(clickOwner.loginFragment,
					clickOwner.loginFragment.context)
					.execute();
		} else {
			clickOwner.loginFragment.dismissHandler.sendEmptyMessage(0);
			Toast.makeText(clickOwner.loginFragment.context, "授权失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Errors and cancellations take the failure branch: the loading dialog opened on click closes.
	 */
	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		onComplete(null, platform);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		onComplete(null, platform);
	}

	/**
	 * Nothing is needed here because the click listener has already shown the loading dialog.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

}
