/*
 * Receives Sina profile data for a user who is already authorised, copies the uid, token, screen
 * name and avatar url into the activity, and starts LessonDetailLoginTask.
 */
package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class LessonDetailSinaUserInfoListener implements UMDataListener {

	final LessonDetailSinaLoginClickListener clickListener;

	LessonDetailSinaUserInfoListener(LessonDetailSinaLoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		// Any status other than 200, or a null map, ends without starting a login.
		if (status == 200 && info != null) {
			clickListener.activity.loginType = "2";
			clickListener.activity.bindUid = info.get("uid").toString();
			// Here bindToken takes access_token, whereas the OAuth path stores access_secret.
			clickListener.activity.bindToken = info.get("access_token").toString();
			clickListener.activity.userName = info.get("screen_name").toString();
			clickListener.activity.userAvatar = info.get("profile_image_url").toString();
			new LessonDetailLoginTask(clickListener.activity, clickListener.activity.context).execute();
		}
	}
}
