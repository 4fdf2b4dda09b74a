/*
 * Fetches a page of courses for the current user in the background and applies it to
 * LessonActivity. loadLessons maps gender to a code and calls ApiService.listCourses with BMI,
 * user type and lastId as the cursor. showLessons stores totalCount. When that count is non-zero,
 * it advances lastId to the reply's minId and posts the courses to activity.handler.
 */
package com.garmeto.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.garmeto.api.ApiService;
import com.garmeto.model.CourseList;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

//性别参数：1表示女性，2表示男性
class LessonLoadTask extends CallbackAsyncTask<Void, Void, CourseList>  {
	final LessonActivity activity ;
	public LessonLoadTask(LessonActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected CourseList loadLessons(Void... params) throws JSONException {
		activity.userInfo = activity.dataManager.getUser();
		String gender = "2" ;
		// Only the exact value 女 sends 1; every other gender value keeps 2.
		if ( activity.userInfo.gender.equals("女")) {
			gender = "1" ;
		}
		return ApiService.listCourses(activity.userInfo.bmi, 
				          gender, activity.userInfo.userType, activity.lastId, activity.userInfo) ;
	}

	@Override
	protected CourseList runInBackground(Void... params) throws JSONException {
		return loadLessons(params);
	}

	protected void showLessons(CourseList result) {
		// A non-zero resultCode leaves the list, the cursor and the paging flags untouched.
		if (result.resultCode == 0) {
			// The total count is kept and later compared with the list size to stop loading
			// more.
			activity.totalCount = result.totalCount;
			if (activity.totalCount == 0) {
				// With no courses, load-more, refresh and auto-load are switched off and
				// loadingLayout is shown.
				activity.listView.setCanLoadMore(false);
				activity.listView.setCanRefresh(false);
				activity.listView.setAutoLoadMore(false);
				activity.listView.setMoveToFirstItemAfterRefresh(true);
				activity.listView.setDoRefreshOnUIChanged(false);
				activity.loadingLayout.setVisibility(View.VISIBLE);
			} else {
				activity.lastId = result.minId;
				// pageNumber 0 posts what 11, which replaces the list; pageNumber 1 posts what 10,
				// which appends. Any other pageNumber posts nothing.
				if (activity.pageNumber == 0) {
					Message message = activity.handler.obtainMessage(11, result.courses);
					activity.handler.sendMessage(message);
				} else if (activity.pageNumber == 1) {
					Message message = activity.handler.obtainMessage(10,result.courses);
					activity.handler.sendMessage(message);
				}
				activity.listView.setCanLoadMore(true);
				activity.listView.setCanRefresh(false);
				activity.listView.setAutoLoadMore(true);
				activity.listView.setMoveToFirstItemAfterRefresh(true);
				activity.listView.setDoRefreshOnUIChanged(false);
			}
		}
	}

	@Override
	protected void onResult(CourseList result) {
		showLessons(result);
	}

}
