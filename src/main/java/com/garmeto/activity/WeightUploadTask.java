/*
 * Uploads the weight activity's currentWeight as one profile record for the stored user, stamped
 * with the time the task runs.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.ActionResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

class WeightUploadTask extends CallbackAsyncTask<Void, Void, ActionResult> {

	final WeightActivity activity;

	public WeightUploadTask(WeightActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected ActionResult runInBackground(Void... params)
			throws JSONException {
		UserInfo userInfo = activity.database.getUser();

		// The record type is the fixed string "302" rather than a field; concatenating with an
		// empty string turns currentWeight into text, for example 65.5 becomes "65.5".
		return ApiService.addProfileRecord(userInfo.userId, userInfo.token, "302",
				activity.currentWeight + "", "", "", AppUtils.getCurrentDateTime());
	}

	@Override
	protected void onResult(ActionResult result) {
		if (result.resultCode == 0) {
		}
	}
}
