/*
 * Posts a profile record for the current lesson in the background. It reads the stored user and
 * activity.lessonTitle, stamps the current date-time, calls ApiService.addProfileRecord and hands
 * the returned ActionResult to onResult.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.ActionResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

class LessonRecordTask extends CallbackAsyncTask<Void, Void, ActionResult> {

	final LessonActivity activity;

	public LessonRecordTask(LessonActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected ActionResult runInBackground(Void... params) throws JSONException {
		UserInfo userInfo = activity.dataManager.getUser();
		String sourceId = "-100";
		// lessonTitle is read only when the background work runs, so callers must set it before
		// execute, as LessonFollowClickListener does.
		String content = activity.lessonTitle;
		String path = "";
		String source = "";
		String time = AppUtils.getCurrentDateTime();
		// userId and token come from the stored UserInfo, and path and source are sent as empty
		// strings.
		return ApiService.addProfileRecord(userInfo.userId, userInfo.token, sourceId, content, path, source, time);
	}

	@Override
	protected void onResult(ActionResult result) {

		if (result.resultCode == 0) {
			
		}
	}
}
