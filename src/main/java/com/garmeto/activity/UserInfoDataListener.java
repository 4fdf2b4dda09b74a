/*
 * Fills the activity's user name, avatar url and gender from platform profile data, then calls
 * onLoginSuccess; a non-200 status or a null map skips both.
 */
package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class UserInfoDataListener implements UMDataListener {

	final LessonDetailActivity activity;

	UserInfoDataListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			activity.userName = info.get("screen_name").toString();
			activity.userAvatar = info.get("profile_image_url").toString();
			activity.userGender = info.get("gender").toString();
			
			// Runs only after all three profile fields are assigned.
			activity.onLoginSuccess();
		}
	}
}
