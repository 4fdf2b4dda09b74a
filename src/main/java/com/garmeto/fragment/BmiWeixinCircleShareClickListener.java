package com.garmeto.fragment;

import android.view.View;

/**
 * Share button for WeChat Moments; passes target index 1 to the host.
 */
class BmiWeixinCircleShareClickListener implements View.OnClickListener {

	final BmiFragment host;
	
	BmiWeixinCircleShareClickListener(BmiFragment host) {
		this.host = host;
	}
	
	/**
	 * Index 1 goes to shareTo; Sina uses 0 and WeChat friends use 2.
	 */
	@Override
	public void onClick(View v) {
		host.shareTo(1);
	}

}
