package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Sends the user's updated measures to the server; the reply is not used.
 */
class DataDetailUserUpdateTask extends CallbackAsyncTask<String, Void, String> {

	final DataDetailActivity activity;

	public DataDetailUserUpdateTask(DataDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	/**
	 * A JSONException from building or reading the request is passed up to CallbackAsyncTask.
	 */
	@Override
	protected String runInBackground(String... params) throws JSONException {
		// Needs at least one parameter; an empty call fails with ArrayIndexOutOfBoundsException.
		String type = params[0];
		// The user row is read on the background thread when the task runs, not when the task is
		// created.
		UserInfo info = activity.dbHelper.getUser();
		// "0" selects the weight/BMI update, any other value the waist update
		if ("0".equals(type)) {
			return ApiService.updateWeightBmi(info);
		} else {
			return ApiService.updateAroundInfo(info);
		}
	}

	@Override
	protected void onResult(String result) {
	}
}
