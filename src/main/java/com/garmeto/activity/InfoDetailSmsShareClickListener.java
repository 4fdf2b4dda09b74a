/*
 * On each click, shares straight to SMS through the owning InfoDetailActivity's social service and
 * context, and hands the result to a new InfoDetailSmsShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class InfoDetailSmsShareClickListener implements View.OnClickListener {

	final InfoDetailActivity owner;
	
	InfoDetailSmsShareClickListener(InfoDetailActivity owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		  owner.socialService.directShare(owner.context,SHARE_MEDIA.SMS, new InfoDetailSmsShareResultListener(this));
		  	
	}
	
}
