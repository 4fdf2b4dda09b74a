/*
 * Receives the outcome of Tencent Weibo authorization for a Tencent share click listener. Only
 * completion leads to a share: a direct Tencent Weibo share through the context and social service
 * reached as owner.owner. Error and cancel show a short toast and end the flow, and the start
 * callback does nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class InfoDetailTencentAuthListener implements UMAuthListener {
	final InfoDetailTencentShareClickListener owner;
	
	InfoDetailTencentAuthListener(InfoDetailTencentShareClickListener owner){
		this.owner=owner;
	}
	

	@Override
	public void onStart(SHARE_MEDIA platform) {
		
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// The share runs only after authorization completes; its result goes to
		// InfoDetailTencentAuthShareResultListener.
		owner.owner.socialService.directShare(owner.owner.context,SHARE_MEDIA.TENCENT, new InfoDetailTencentAuthShareResultListener(this));
		
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(owner.owner.context,"腾讯微博授权错误", Toast.LENGTH_SHORT).show();
		
		
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(owner.owner.context,"腾讯微博授权取消", Toast.LENGTH_SHORT).show();
		
	}	
}
