/*
 * Reports by toast the result of a Tencent Weibo share whose listener is built from the Tencent
 * share click listener. Only code 200 counts as success. The context comes from that click
 * listener's owner.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoDetailTencentShareResultListener implements SnsPostListener {
	final InfoDetailTencentShareClickListener owner;
	
	InfoDetailTencentShareResultListener(InfoDetailTencentShareClickListener owner){
		this.owner=owner;
	}
	

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		 if(eCode==200){
			 Toast.makeText(owner.owner.context,"腾讯微博分享成功", Toast.LENGTH_SHORT).show();
		 }
		 else{
			 Toast.makeText(owner.owner.context,"腾讯微博分享失败", Toast.LENGTH_SHORT).show();
		 }
		
		
	}
	
}
