/*
 * Makes the skip button send the hosting activity the same (7, "22.8") callback that following a
 * lesson sends.
 */
package com.garmeto.fragment;

import android.view.View;

class HomeSkipClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	HomeSkipClickListener(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.callbacks.onValueSelected(7, "22.8");
	}
}
