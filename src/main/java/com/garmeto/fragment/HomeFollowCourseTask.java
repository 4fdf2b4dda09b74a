/*
 * Sends a follow request for one course id together with the stored user's id and token. The
 * server reply goes to onFollowResult, which does nothing with it.
 */
package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

class HomeFollowCourseTask extends CallbackAsyncTask<String, Void, String> {

	final HomeFragment fragment;
	public HomeFollowCourseTask(HomeFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected String runInBackground(String... courseIds) {
		return followCourse(courseIds);
	}

	protected String followCourse(String... courseIds) {
		// Only the first id is used; executing the task with no ids throws
		// ArrayIndexOutOfBoundsException on the background thread.
		String courseId = courseIds[0];
		// The user is read on the background thread when the task runs, so the id and token are
		// whatever the store holds at that moment.
		UserInfo userInfo = fragment.userStore.getUser();
		return ApiService.followCourse(userInfo.userId, userInfo.token,
				courseId);
	}

	@Override
	protected void onResult(String res) {
		onFollowResult(res);
	}

	protected void onFollowResult(String result) {

	}
}
