package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Follows a course with the stored user's id and token. Expects one argument, the course id.
 */
class SearchTask extends CallbackAsyncTask<String, Void, String> {

	final HomeFragment fragment;
	public SearchTask(HomeFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected String runInBackground(String... arg0) {
		return search(arg0);
	}

	protected String search(String... arg0) {
		// At least one argument is required; an empty call throws ArrayIndexOutOfBoundsException.
		String courseId = arg0[0];
		UserInfo userInfo = fragment.userStore.getUser();
		String res = ApiService.followCourse(userInfo.userId, userInfo.token,
				courseId);
		return res;
	}

	@Override
	protected void onResult(String res) {
		onSearchResult(res);
	}

	/**
	 * Left empty, so the server reply is ignored.
	 */
	protected void onSearchResult(String result) {

	}
}
