/*
 * Shows a toast for the result of the Qzone share made after authorization. Code 200 counts as
 * success and every other code as failure. The toast context is reached three levels up: through
 * the auth listener, then the click listener, then its owner.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoDetailQzoneAuthShareResultListener implements SnsPostListener {
	final InfoDetailQzoneAuthListener owner;
	InfoDetailQzoneAuthShareResultListener(InfoDetailQzoneAuthListener owner){
		this.owner=owner;
	}	

	@Override
	public void onStart() {
		
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		 if(eCode==200){
			 Toast.makeText(owner.owner.owner.context, "QQ分享成功", Toast.LENGTH_SHORT).show();
		 }
		 else{
			 Toast.makeText(owner.owner.owner.context, "QQ分享失败", Toast.LENGTH_SHORT).show();
		 }
		 
	}
	
}
