/*
 * Save button of the weight screen: opens MainTabActivity, queues a message on activity.handler,
 * then finishes the activity.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WeightSaveClickListener implements OnClickListener {

	final WeightActivity activity;

	WeightSaveClickListener(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, MainTabActivity.class);
		activity.startActivity(intent);
		// sendEmptyMessage only enqueues what 0; the handler acts on it when its looper dispatches
		// it, not inside this call.
		activity.handler.sendEmptyMessage(0);
		activity.finish();
	}

}
