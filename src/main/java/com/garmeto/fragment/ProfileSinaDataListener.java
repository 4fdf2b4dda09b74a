/*
 * Receives Sina profile data for an account that is already authorized. On status 200 with a
 * non-null map, it copies uid, token, screen name and avatar URL onto the fragment with login type
 * "2" and starts ProfileLoginTask. Any other status does nothing, so the loading view shown by the
 * click handler stays.
 */
package com.garmeto.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class ProfileSinaDataListener implements UMDataListener {
	final ProfileSinaLoginClickListener owner;

	ProfileSinaDataListener(ProfileSinaLoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			owner.fragment.loginType = "2";
			// Each of the four keys must be present, or toString throws NullPointerException.
			owner.fragment.userId = info.get("uid").toString();
			// accessSecret is filled from access_token here.
			owner.fragment.accessSecret = info.get("access_token").toString();
			owner.fragment.userName = info.get("screen_name").toString();
			owner.fragment.avatarUrl = info.get("profile_image_url")
					.toString();
			new ProfileLoginTask(owner.fragment, owner.fragment.context).execute();
		}
	}

}
