package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class TencentClickListener implements View.OnClickListener {
	
	final InfoDetailActivity owner;
	
	TencentClickListener(InfoDetailActivity owner){
		this.owner=owner;
	}
	

	@Override
	public void onClick(View v) {
		  // If Tencent Weibo is already authorized, the content is shared directly; otherwise the
		  // share waits for TencentWeiboAuthListener.onComplete.
		  if(OauthHelper.isAuthenticated(owner.context,SHARE_MEDIA.TENCENT)){			 
			  owner.socialService.directShare(owner.context,SHARE_MEDIA.TENCENT, new TencentWeiboShareListener(this));
		  }else{
			 owner.socialService.doOauthVerify(owner.context,SHARE_MEDIA.TENCENT,new TencentWeiboAuthListener(this));
		  }	
	}	
}
