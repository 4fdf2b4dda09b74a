package com.garmeto.fragment;

import android.view.View;

/**
 * Sends a fixed selection (7, "22.8") to the host activity.
 */
class CallbackClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	CallbackClickListener(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View arg0) {
		fragment.callbacks.onValueSelected(7, "22.8");
	}
}
