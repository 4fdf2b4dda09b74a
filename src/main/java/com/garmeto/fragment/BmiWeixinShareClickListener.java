package com.garmeto.fragment;

import android.view.View;

/**
 * Share button for WeChat friends; starts sharing with channel 2 through the host fragment.
 */
class BmiWeixinShareClickListener implements View.OnClickListener {

	final BmiFragment host;

	BmiWeixinShareClickListener(BmiFragment f) {
		host = f;
	}

	/**
	 * Channel 2 in shareTo; Sina uses 0 and Moments use 1.
	 */
	@Override
	public void onClick(View v) {
		host.shareTo(2);
	}
}
