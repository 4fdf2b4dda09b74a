/*
 * Receives the result of the QQ authorisation started by LessonDetailQqLoginClickListener. On a
 * bundle with a non-empty uid it copies the QQ credentials into fields of the shared
 * LessonDetailActivity and then starts LessonDetailLoginTask. Otherwise it shows a failure toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class LessonDetailQqLoginAuthListener implements UMAuthListener {

	final LessonDetailQqLoginClickListener clickListener;

	LessonDetailQqLoginAuthListener(LessonDetailQqLoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {

		// A null bundle and a missing or empty uid both count as failure, so the login task never
		// starts without a uid.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			// Login type "1" marks QQ.
			clickListener.activity.loginType = "1";
			clickListener.activity.bindUid = value.getString("uid");
			// bindToken takes access_secret, while QQ's access_token and openid go to their own
			// fields.
			clickListener.activity.bindToken = value.getString("access_secret");
			clickListener.activity.qqAccessToken = value.getString("access_token");
			clickListener.activity.qqOpenId = value.getString("openid");
			// The task is built only after loginType, bindUid, bindToken, qqAccessToken and
			// qqOpenId are all assigned.
			new LessonDetailLoginTask(clickListener.activity, clickListener.activity.context).execute();
		} else {
			Toast.makeText(clickListener.activity.context, "授权失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Errors and cancellations show no toast and leave the activity's fields unchanged.
	 */
	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
}
