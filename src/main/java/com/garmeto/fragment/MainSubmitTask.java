package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.SubmitRecord;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

/**
 * Background task that reports a completed record to the server as course progress.
 */
class MainSubmitTask extends CallbackAsyncTask<SubmitRecord, Void, String> {
	
	final MainFragment fragment;
	
	public MainSubmitTask(MainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected String runInBackground(SubmitRecord... submitRecords) {
		// Only the first record passed is sent; execute must be given at least one.
		SubmitRecord submitRecord = submitRecords[0];
		// A store of its own: the fragment's store closes its connection after each main-thread call.
		UserInfo userInfo = new DatabaseManager(fragment.context).getUser();
		// The date sent is today's date at the moment of sending, not the record's tododay.
		return ApiService.updateCourseProgress(userInfo.userId,
				userInfo.token, submitRecord.lessonid, submitRecord.day,
				submitRecord.listid, AppUtils.getCurrentDateSlash(),
				submitRecord.todotime);
	}

	/**
	 * The server reply is not used.
	 */
	@Override
	protected void onResult(String result) {
	}
	
}
