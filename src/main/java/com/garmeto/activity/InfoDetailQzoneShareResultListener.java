/*
 * Shows a toast for the result of a Qzone share whose listener is created from the Qzone share
 * click listener. Code 200 is success and any other code is failure. The context comes from the
 * click listener's owner.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoDetailQzoneShareResultListener implements SnsPostListener {
	
	final InfoDetailQzoneShareClickListener owner;
	
	InfoDetailQzoneShareResultListener(InfoDetailQzoneShareClickListener owner){
		this.owner=owner;
	}
	

	@Override
	public void onStart() {
		
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		 if(eCode==200){
			 Toast.makeText(owner.owner.context, "QQzone分享成功", Toast.LENGTH_SHORT).show();
		 }
		 else{
			 Toast.makeText(owner.owner.context, "QQzone分享失败", Toast.LENGTH_SHORT).show();
		 }
		 	
	}
}
