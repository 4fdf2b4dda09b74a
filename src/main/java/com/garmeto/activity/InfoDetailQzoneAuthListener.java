/*
 * Receives the outcome of a Qzone authorization tied to a Qzone share click listener. On success
 * it makes a direct Qzone share, using the social service and context reached as owner.owner. The
 * result of that share goes to a new InfoDetailQzoneAuthShareResultListener built on this object.
 * Error and cancel only show a short toast and start does nothing, so no share is made unless
 * authorization completes.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class InfoDetailQzoneAuthListener implements UMAuthListener {
	
	final InfoDetailQzoneShareClickListener owner;
	
	InfoDetailQzoneAuthListener(InfoDetailQzoneShareClickListener owner){
		this.owner=owner;
	}
	

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// After authorization succeeds, the pending Qzone share is made; its result is reported
		// through InfoDetailQzoneAuthShareResultListener, whose toasts say QQ.
		owner.owner.socialService.directShare(owner.owner.context,SHARE_MEDIA.QZONE, new InfoDetailQzoneAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(owner.owner.context, "QQzone授权错误", Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(owner.owner.context, "QQzone授权取消", Toast.LENGTH_SHORT).show();
		
	}
	
}
