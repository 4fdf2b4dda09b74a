/*
 * Settings Sina button. It shares directly when Sina is already authorized; otherwise it
 * configures Sina SSO and authorizes, and SettingSinaAuthListener continues to the share.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class SettingSinaClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    SettingSinaClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The SSO handler is installed and opened before doOauthVerify is called; the
     * already-authorized path skips both steps and shares straight away.
     */
    public void onClick(View v)
    {
        //判断是否已授权新浪微博
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA))
        {
            // 使用新浪微博分享
            activity.socialService.directShare(activity.context, SHARE_MEDIA.SINA, new
                    SettingSinaShareResultListener
                            (this));
        }
        else
        {
            //设置新浪SSO handler
            activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
            //打开新浪SSO
            activity.socialService.getConfig().openSinaSso();
            //授权新浪微博
            activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.SINA, new
                    SettingSinaAuthListener(this));
        }
    }
}
