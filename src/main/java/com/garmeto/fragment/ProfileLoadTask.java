package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Fetches the QQ user profile with the stored platform token and secret, then saves the binding.
 */
class ProfileLoadTask extends CallbackAsyncTask<Void, Void, UserInfo> {

	final ProfileFragment fragment;

	public ProfileLoadTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected UserInfo runInBackground(Void... arg0) {
		return loadUserInfo(arg0);
	}

	protected UserInfo loadUserInfo(Void... arg0) {
		UserInfo res = ApiService.fetchQqUserInfo(fragment.platformToken,
				fragment.platformSecret);
		return res;
	}

	@Override
	protected void onResult(UserInfo res) {
		// This assumes a non-null UserInfo; a null result would throw in applyUserInfo.
		applyUserInfo(res);
	}

	protected void applyUserInfo(UserInfo newUserInfo) {
		fragment.userName = newUserInfo.name;
		fragment.avatarUrl = newUserInfo.avatar;
		// platformUid receives the gender value as it stands. Code reading platformUid gets that
		// field.
		fragment.platformUid = newUserInfo.gender;
		fragment.saveUserBinding();
	}
}
