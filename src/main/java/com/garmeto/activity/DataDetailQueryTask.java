package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Background query of records; the result is not used afterwards.
 */
class DataDetailQueryTask extends CallbackAsyncTask<String, Void, String> {

	final DataDetailActivity activity;

	public DataDetailQueryTask(DataDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runInBackground(String... params) throws JSONException {
		// Needs at least one parameter; an empty call fails with ArrayIndexOutOfBoundsException.
		String unitId = params[0];
		UserInfo info = activity.dbHelper.getUser();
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
