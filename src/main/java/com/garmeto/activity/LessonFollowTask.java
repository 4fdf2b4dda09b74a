/*
 * Follows a lesson on a background thread. The first execute argument is the lesson id, which is
 * sent with the stored user's id and token to ApiService.followCourse, and the reply goes to
 * showResult.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

//关注课程
class LessonFollowTask extends CallbackAsyncTask<String, Void, String> {
	final LessonActivity activity ;
	public LessonFollowTask(LessonActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runInBackground(String... params) {
		return followLesson(params);
	}
	protected String  followLesson(String... lessonIds) {
		// At least one argument is required; execute() with none throws
		// ArrayIndexOutOfBoundsException.
		String lessonId = lessonIds[0] ;
		UserInfo user = activity.dataManager.getUser() ;
		return ApiService.followCourse(user.userId, user.token, lessonId) ;
	}
	@Override
	protected void onResult(String result) {
		showResult(result);
	}


	/**
	 * The returned follow result is not used.
	 */
	protected void showResult(String result) {
	}
}
