/*
 * Fetches the QQ profile using the access token and open id that ProfileQqAuthListener stored on
 * the fragment. It then copies the name, avatar and gender into the fragment and calls
 * saveUserBinding.
 */
package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

class ProfileQqUserInfoTask extends CallbackAsyncTask<Void, Void, UserInfo> {

	final ProfileFragment fragment;

	public ProfileQqUserInfoTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected UserInfo runInBackground(Void... params) {
		return fetchQqUserInfo(params);
	}

	protected UserInfo fetchQqUserInfo(Void... params) {
		// These fragment fields are read on the background thread, so they must be set before
		// execute is called.
		return ApiService.fetchQqUserInfo(fragment.qqAccessToken,
				fragment.qqOpenId);
	}

	@Override
	protected void onResult(UserInfo res) {
		applyUserInfo(res);
	}

	protected void applyUserInfo(UserInfo newUserInfo) {
		fragment.userName = newUserInfo.name;
		fragment.avatarUrl = newUserInfo.avatar;
		fragment.platformGender = newUserInfo.gender;
		fragment.saveUserBinding();
	}
}
