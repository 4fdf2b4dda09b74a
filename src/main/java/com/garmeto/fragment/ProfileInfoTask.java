package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Pushes the locally stored user info to the server. The returned string is currently not used.
 */
class ProfileInfoTask extends CallbackAsyncTask<Void, Void, String> {

	final ProfileFragment fragment;

	public ProfileInfoTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected String runInBackground(Void... arg0) throws JSONException {
		return fetchInfoJson(arg0);
	}

	protected String fetchInfoJson(Void... arg0) throws JSONException {
		UserInfo userInfo = fragment.userDatabase.getUser();
		return ApiService.updateUserInfo(userInfo);
	}

	@Override
	protected void onResult(String res) {
		onInfoJson(res);
	}

	/**
	 * Left empty, so the server response has no effect on the UI.
	 */
	protected void onInfoJson(String result) {

	}
}
