package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * This starts a Qzone share from the detail screen. The stored authorization decides whether OAuth
 * runs first.
 */
class InfoDetailQzoneShareClickListener implements View.OnClickListener {
	
	final InfoDetailActivity owner;
	
	InfoDetailQzoneShareClickListener(InfoDetailActivity owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		  // If Qzone is already authorized, the content is shared directly; otherwise
		  // authorization runs first, and the share is made in
		  // InfoDetailQzoneAuthListener.onComplete.
		  if(OauthHelper.isAuthenticated(owner.context,SHARE_MEDIA.QZONE)){
			  owner.socialService.directShare(owner.context,SHARE_MEDIA.QZONE, new InfoDetailQzoneShareResultListener(this));
		  }else{
			  // No SSO handler is set before this OAuth call.
			  owner.socialService.doOauthVerify(owner.context,SHARE_MEDIA.QZONE,new InfoDetailQzoneAuthListener(this));
		  }		
	}

}
