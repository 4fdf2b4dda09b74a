package com.garmeto.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that starts loading the profile info each time it gets a message.
 */
class ProfileLoadHandler extends Handler {
	
	final ProfileFragment fragment;
	
	ProfileLoadHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		new ProfileInfoTask(fragment, fragment.context).execute(new Void[0]);
	}
}
