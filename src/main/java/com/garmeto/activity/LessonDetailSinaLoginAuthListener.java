/*
 * Handles the result of the Sina OAuth that LessonDetailSinaLoginClickListener starts when no
 * stored Sina authorisation exists. A bundle with a non-empty uid fills the activity's login
 * fields and launches LessonDetailLoginTask; a null bundle or empty uid shows a failure toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class LessonDetailSinaLoginAuthListener implements UMAuthListener {

	final LessonDetailSinaLoginClickListener clickListener;

	LessonDetailSinaLoginAuthListener(LessonDetailSinaLoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {

		// Unlike the already-authorised path in LessonDetailSinaUserInfoListener, this path sets
		// no user name or avatar.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			// Login type "2" marks Sina; the access secret goes into bindToken as the token.
			clickListener.activity.loginType = "2";
			clickListener.activity.bindUid = value.getString("uid");
			clickListener.activity.bindToken = value.getString("access_secret");
			// Started only after loginType, bindUid and bindToken have been assigned on the
			// activity.
			new LessonDetailLoginTask(clickListener.activity, clickListener.activity.context).execute();
		} else {
			Toast.makeText(clickListener.activity.context, "授权失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Errors and cancellations are silent: no toast and no field changes.
	 */
	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
}
