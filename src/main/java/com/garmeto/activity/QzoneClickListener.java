package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class QzoneClickListener implements View.OnClickListener {
	
	final InfoDetailActivity owner;
	
	QzoneClickListener(InfoDetailActivity owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		  // If Qzone is already authorized, the content is shared directly; otherwise
		  // authorization runs first, and the share is made in QzoneAuthListener.onComplete.
		  if(OauthHelper.isAuthenticated(owner.context,SHARE_MEDIA.QZONE)){
			  owner.socialService.directShare(owner.context,SHARE_MEDIA.QZONE, new QzoneShareListener(this));
		  }else{
			  owner.socialService.doOauthVerify(owner.context,SHARE_MEDIA.QZONE,new QzoneAuthListener(this));
		  }		
	}

}
