/*
 * Background task that sends the fragment's last action as a profile record. lastAction goes as
 * the question and lastActionValue as the answer, with the stored user's id and token. Both fields
 * are read on the worker thread, so a write to them after execute but before the task runs changes
 * what is sent.
 */
package com.garmeto.fragment;

import android.content.Context;

import org.json.JSONException;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.ActionResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

class MainRecordTask extends CallbackAsyncTask<Void, Void, ActionResult> {

	final MainFragment fragment;

	public MainRecordTask(MainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected ActionResult runInBackground(Void... v) throws JSONException {
		// A store of its own: the fragment's store closes its connection after each main-thread call.
		UserInfo userInfo = new DatabaseManager(fragment.context).getUser();

		String question = fragment.lastAction;
		String answer = fragment.lastActionValue;
		// Benefit and comment are always sent empty.
		String benefit = "";
		String comment = "";
		// The timestamp is taken when the task runs, not when the action was set.
		String timestamp = AppUtils.getCurrentDateTime();

		return ApiService.addProfileRecord(
				userInfo.userId, userInfo.token, question, 
				answer, benefit, comment, timestamp);
	}

	@Override
	protected void onResult(ActionResult actionRet) {
		if (actionRet.resultCode == 0) {
		}
	}

}
