package com.garmeto.fragment;

import android.view.View;

/**
 * Share button for Sina Weibo; passes target index 0 to the host.
 */
class BmiSinaShareClickListener implements View.OnClickListener {

	final BmiFragment host;
	
	BmiSinaShareClickListener(BmiFragment host) {
		this.host = host;
	}
	
	/**
	 * Index 0 selects the Sina target in shareTo; the other buttons pass 1 and 2.
	 */
	@Override
	public void onClick(View v) {
		host.shareTo(0);
	}
	
}
