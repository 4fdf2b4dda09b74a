package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * Starts a Tencent Weibo share from the detail screen; the authorization check runs on every tap.
 */
class InfoDetailTencentShareClickListener implements View.OnClickListener {
	
	final InfoDetailActivity owner;
	
	InfoDetailTencentShareClickListener(InfoDetailActivity owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		  // If Tencent Weibo is already authorized, the content is shared directly; otherwise the
		  // share waits for InfoDetailTencentAuthListener.onComplete.
		  if(OauthHelper.isAuthenticated(owner.context,SHARE_MEDIA.TENCENT)){			 
			  owner.socialService.directShare(owner.context,SHARE_MEDIA.TENCENT, new InfoDetailTencentShareResultListener(this));
		  }else{
			 // A failed or cancelled verification ends with a toast, and no share is made.
			 owner.socialService.doOauthVerify(owner.context,SHARE_MEDIA.TENCENT,new InfoDetailTencentAuthListener(this));
		  }	
	}	
}
