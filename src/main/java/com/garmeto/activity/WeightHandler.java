/*
 * Runs WeightActivity.saveWeight for any message it receives; msg.what and any payload are
 * ignored.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class WeightHandler extends Handler {

	final WeightActivity activity;

	WeightHandler(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.saveWeight();
    }


}
