/*
 * A bundle with a non-empty uid sets login type "2", stores uid and access_secret on the fragment
 * and shows a success toast before login begins. Any other outcome dismisses the loading dialog
 * through dismissHandler and shows a failure toast.
 */
package com.garmeto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Receives the Sina OAuth result and starts the login task when a uid comes back; error and
 * cancel take the failure branch.
 */
class ProfileSinaAuthListener implements UMAuthListener {
	
	final ProfileSinaLoginClickListener owner;
	
	ProfileSinaAuthListener(ProfileSinaLoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(SHARE_MEDIA sharemedia) {
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		onComplete(null, platform);
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			owner.fragment.loginType = "2";
			owner.fragment.userId = value.getString("uid");
			// If the bundle lacks access_secret, getString returns null and null is stored.
			owner.fragment.accessSecret = value.getString("access_secret");
			Toast.makeText(owner.fragment.context, "授权成功.", Toast.LENGTH_SHORT)
					.show();
			// The fields above are set before the task starts, since nothing is passed through
			// execute.
			new ProfileLoginTask(owner.fragment, owner.fragment.context).execute();
		} else {
			owner.fragment.dismissHandler.sendEmptyMessage(0);
			Toast.makeText(owner.fragment.context, "授权失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		onComplete(null, platform);
	}

}
