/*
 * Uploads one profile record for the stored user, made from the detail activity's typeId and
 * valueString and stamped with the time the task runs.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.ActionResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

class DataDetailUploadTask extends CallbackAsyncTask<Void, Void, ActionResult> {

	final DataDetailActivity activity;

	public DataDetailUploadTask(DataDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected ActionResult runInBackground(Void... params)
			throws JSONException {
		UserInfo userInfo = activity.dbHelper.getUser();
		// The fifth and sixth arguments are always sent empty, and userId and token both come from
		// the user read just above.
		return ApiService.addProfileRecord(userInfo.userId, userInfo.token,
				activity.typeId, activity.valueString, "", "", AppUtils.getCurrentDateTime());
	}

	@Override
	protected void onResult(ActionResult result) {
		if (result.resultCode == 0) {
		}
	}
}
