package com.garmeto.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that starts sending the profile info to the server each time it gets a message.
 */
class ProfileSyncHandler extends Handler {
	
	final ProfileFragment fragment;
	
	/**
	 * No looper is passed, so messages are handled on the thread that creates this handler.
	 */
	ProfileSyncHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		new ProfileSyncTask(fragment, fragment.context).execute();
	}
}
