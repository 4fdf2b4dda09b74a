/*
 * Reports a Weibo share from the writing screen with toasts. A notice appears when posting starts;
 * after that, status code 200 means success and any other code means failure.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoWriteSinaShareResultListener implements SnsPostListener{
	final InfoWriteActivity activity ;
	InfoWriteSinaShareResultListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity.context, "weibo分享开始", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,SocializeEntity entity) {
		if(stCode == 200){
			Toast.makeText(activity.context, "weibo分享成功", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity.context, "weibo分享失败", Toast.LENGTH_SHORT).show();
		}
	}

}
