package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

//关注课程
class LessonInfoTask extends CallbackAsyncTask<String, Void, String> {
	/**
	 * Follows a lesson for the stored user; the first parameter must be the lesson id.
	 */
	final LessonActivity activity ;
	public LessonInfoTask(LessonActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runInBackground(String... params) {
		return fetchInfo(params);
	}
	protected String  fetchInfo(String... lessonId) {
		// Throws when the task is executed without a lesson id.
		String lesson = lessonId[0] ;
		UserInfo user = activity.dataManager.getUser() ;
		String courseId = ApiService.followCourse(user.userId, user.token, lesson) ;
		return courseId;
	}
	@Override
	protected void onResult(String result) {
		showInfo(result);
	}


	/**
	 * The returned course id is not used.
	 */
	protected void showInfo(String result) {
	}
}
