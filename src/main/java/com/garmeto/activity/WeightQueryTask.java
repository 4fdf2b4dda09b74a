package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Loads records on a background thread; the query result is not used afterwards.
 */
class WeightQueryTask extends CallbackAsyncTask<String, Void, String> {

	final WeightActivity activity;

	public WeightQueryTask(WeightActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runInBackground(String... params) throws JSONException {
		// Expects at least one parameter; running the task with none throws
		// ArrayIndexOutOfBoundsException.
		String unitId = params[0];
		UserInfo info = activity.database.getUser();
		// "0" selects the default query, any other value the alternative one
		if ("0".equals(unitId)) {
			return ApiService.updateWeightBmi(info);
		} else {
			return ApiService.updateAroundInfo(info);
		}
	}

	@Override
	protected void onResult(String result) {
	}
}
