package com.garmeto.fragment;

import android.view.View;

/**
 * Starts sharing with channel 2 through the host fragment.
 */
class ShareClickListener implements View.OnClickListener {

	final BmiFragment host;

	ShareClickListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onClick(View arg0) {
		host.shareTo(2);
	}
}
