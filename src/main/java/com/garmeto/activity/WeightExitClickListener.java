/*
 * Leaves the weight screen without touching the weight value: opens MainTabActivity, then finishes
 * WeightActivity.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WeightExitClickListener implements OnClickListener {

	final WeightActivity activity;

	WeightExitClickListener(WeightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(activity.context, MainTabActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity means Back from the main tabs will not return to this
        // screen.
        activity.finish();
	}

}
