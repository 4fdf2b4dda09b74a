/*
 * Uploads the locally stored user to the server in the background. The server's reply reaches
 * onUpdateResult, which ignores it, so success and failure look the same to the user.
 */
package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

class ProfileSyncTask extends CallbackAsyncTask<Void, Void, String> {

	final ProfileFragment fragment;

	public ProfileSyncTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected String runInBackground(Void... params) throws JSONException {
		return updateUserInfo(params);
	}

	protected String updateUserInfo(Void... params) throws JSONException {
		// The user is read when the task runs rather than when it is created, so changes saved
		// before then are included.
		UserInfo userInfo = fragment.userDatabase.getUser();
		return ApiService.updateUserInfo(userInfo);
	}

	@Override
	protected void onResult(String res) {
		onUpdateResult(res);
	}

	protected void onUpdateResult(String result) {

	}
}
