/*
 * Sends the push registration taken from a bind callback to the server through ApiService.bindPush
 * on a background thread, and does nothing with the outcome.
 */
package com.garmeto.push;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.PushInfo;
import com.garmeto.task.CallbackAsyncTask;

class BindTask extends CallbackAsyncTask<PushInfo, Void, Void> {

	public BindTask(Context context) {
		super(context);
	}

	@Override
	protected Void runInBackground(PushInfo ... pushInfos ) {

		// Only the first PushInfo is read, so execute needs at least one argument and any further
		// ones are ignored.
		ApiService.bindPush(
				pushInfos[0].userId, 
				pushInfos[0].channelId,
				pushInfos[0].appId,
				""
				);

		return null;
	}

	@Override
	protected void onResult(Void param) {
	}

}
