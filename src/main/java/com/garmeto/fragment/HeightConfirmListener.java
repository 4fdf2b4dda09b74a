/*
 * Handles the height screen's confirm click and reports the fragment's current height to the host
 * as type 2, as text such as "163.0".
 */
package com.garmeto.fragment;

import android.view.View;

/** 点击确认 */
class HeightConfirmListener implements View.OnClickListener {

	final HeightFragment fragment;

	HeightConfirmListener(HeightFragment theFragment) {
		this.fragment = theFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.callback.onValueSelected(2, "" + fragment.heightValue);
	}

}
