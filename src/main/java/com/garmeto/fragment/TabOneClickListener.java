package com.garmeto.fragment;

import android.view.View;

/**
 * Share button for tab 1; passes target index 1 to the host.
 */
class TabOneClickListener implements View.OnClickListener {

	final BmiFragment host;
	
	TabOneClickListener(BmiFragment host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.shareTo(1);
	}

}
