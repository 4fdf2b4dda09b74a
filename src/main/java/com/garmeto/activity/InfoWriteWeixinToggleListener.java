/*
 * Flips wechatSelected on each tap and swaps the icon to match. Unlike the Qzone and Weibo
 * toggles, it checks no authorization, so selection never waits on a login.
 */
package com.garmeto.activity;

import android.view.View;

import com.garmeto.R;

class InfoWriteWeixinToggleListener implements View.OnClickListener {
	final InfoWriteActivity activity ;
	InfoWriteWeixinToggleListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
    	if (activity.wechatSelected) {
    		activity.wechatSelected = false;
    		activity.wechatIcon.setImageResource(R.drawable.weixinx) ;
    	} else {
    		activity.wechatSelected = true;
    		activity.wechatIcon.setImageResource(R.drawable.weixin);
    	}
	}
}
