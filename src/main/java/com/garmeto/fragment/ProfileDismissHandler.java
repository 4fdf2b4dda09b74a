/*
 * Handler that dismisses the profile fragment's loading dialog whenever any message arrives,
 * ignoring the message's contents.
 */
package com.garmeto.fragment;

import android.os.Handler;
import android.os.Message;

class ProfileDismissHandler extends Handler {

	final ProfileFragment fragment;
	
	ProfileDismissHandler(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		fragment.loadingDialog.dismiss();		
	}
	
}
