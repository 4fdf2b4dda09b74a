/*
 * Closes the data detail screen after setting result code 29 with an empty intent, so the caller's
 * onActivityResult receives that code.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

class DataDetailCloseClickListener implements View.OnClickListener {

	final DataDetailActivity activity;

	DataDetailCloseClickListener(DataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		activity.setResult(29, intent);
		activity.finish();
	}

}
