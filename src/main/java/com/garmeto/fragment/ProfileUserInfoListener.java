/*
 * On status 200 with a non-null map, copies screen name, avatar URL and gender from the platform
 * data onto the fragment, then calls saveUserBinding once all three are set. Other statuses are
 * ignored.
 */
package com.garmeto.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class ProfileUserInfoListener implements UMDataListener {
	final ProfileFragment fragment;
	
	ProfileUserInfoListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			fragment.userName = info.get("screen_name").toString();
			fragment.avatarUrl = info.get("profile_image_url")
					.toString();
			// A missing screen_name, profile_image_url or gender key makes toString throw, and
			// saveUserBinding is skipped.
			fragment.platformGender = info.get("gender").toString();			
			fragment.saveUserBinding();
		}
	}	
}
