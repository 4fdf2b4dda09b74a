/*
 * Background task that loads the stored user and sends it with one of two update calls. Type "0"
 * sends updateWeightBmi and any other type sends updateAroundInfo. The returned JSON is not used
 * by onResult.
 */
package com.garmeto.fragment;

import android.content.Context;

import org.json.JSONException;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

class MainBodyUpdateTask extends CallbackAsyncTask<String, Void, String> {

	final MainFragment fragment;
	
	public MainBodyUpdateTask(MainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected String runInBackground(String... types) throws JSONException {
		// Only the first argument is read, so execute must be given at least one type; with none,
		// index 0 throws.
		String type = types[0];
		// A store of its own: the fragment's store closes its connection after each main-thread call.
		UserInfo userInfo = new DatabaseManager(fragment.context).getUser();
		return "0".equals(type) ? ApiService.updateWeightBmi(userInfo)
				: ApiService.updateAroundInfo(userInfo);
	}

	@Override
	protected void onResult(String json) {
	}

}
