package com.garmeto.fragment;

import android.view.View;

/**
 * Share button for tab 0; passes target index 0 to the host.
 */
class TabZeroClickListener implements View.OnClickListener {

	final BmiFragment host;
	
	TabZeroClickListener(BmiFragment host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.shareTo(0);
	}
	
}
