package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Sends the user's updated measures to the server; the reply is not used.
 */
class WeightUserUpdateTask extends CallbackAsyncTask<String, Void, String> {

	/**
	 * Activity whose database supplies the user that is sent.
	 */
	final WeightActivity activity;

	public WeightUserUpdateTask(WeightActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runInBackground(String... params) throws JSONException {
		// Expects at least one parameter; running the task with none throws
		// ArrayIndexOutOfBoundsException.
		String type = params[0];
		// Read on the background thread; both branches send this same UserInfo object.
		UserInfo info = activity.database.getUser();
		// "0" selects the weight/BMI update, any other value the waist update
		if ("0".equals(type)) {
			return ApiService.updateWeightBmi(info);
		} else {
			return ApiService.updateAroundInfo(info);
		}
	}

	/**
	 * Left empty, so the server reply, including any failure, is dropped.
	 */
	@Override
	protected void onResult(String result) {
	}
}
