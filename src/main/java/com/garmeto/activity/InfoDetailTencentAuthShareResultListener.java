/*
 * Reports by toast the result of the Tencent Weibo share made after authorization: 200 means
 * success and any other code means failure. The context is reached through the auth listener, then
 * its click listener, then that listener's owner.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoDetailTencentAuthShareResultListener implements SnsPostListener {
	
	final InfoDetailTencentAuthListener owner;
	
	InfoDetailTencentAuthShareResultListener(InfoDetailTencentAuthListener owner){
		this.owner=owner;
	}	

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		if(eCode==200){
			 Toast.makeText(owner.owner.owner.context,"腾讯微博分享成功", Toast.LENGTH_SHORT).show();
		 }
		 else{
			 Toast.makeText(owner.owner.owner.context,"腾讯微博分享失败", Toast.LENGTH_SHORT).show();
		 }
	}	
	
}
