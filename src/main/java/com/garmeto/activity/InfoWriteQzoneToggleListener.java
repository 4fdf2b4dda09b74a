/*
 * Toggles whether the comment is also shared to Qzone. A tap while selected clears qzoneSelected
 * and restores the plain icon. Otherwise, if stored OAuth credentials for Qzone exist, it selects
 * at once and shows the highlighted icon. If they do not exist, it configures the QQ platform and
 * QZone SSO handler and starts authorization, leaving selection to InfoWriteQzoneAuthListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.garmeto.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.QZoneSsoHandler;

class InfoWriteQzoneToggleListener implements View.OnClickListener {
	final InfoWriteActivity activity ;
	InfoWriteQzoneToggleListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.qzoneSelected) {
			activity.qzoneSelected = false;
			activity.qzoneIcon.setImageResource(R.drawable.tencent) ;
		} else {
			boolean isAuthorized = OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QZONE) ;
			if ( isAuthorized) {
				activity.qzoneSelected = true;
				activity.qzoneIcon.setImageResource(R.drawable.tencentselect);
			} else {
				activity.socialService.getConfig().supportQQPlatform(activity, "YOUR_QQ_APP_ID",
			    	/*设置分享内容跳转URL*/	"http://www.app.example");
				activity.socialService.getConfig().setSsoHandler(new QZoneSsoHandler(activity,"YOUR_QQ_APP_ID"));
				activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QZONE, new InfoWriteQzoneAuthListener(this));
			}
		}
	}
}
