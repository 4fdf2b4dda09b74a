/*
 * On the settings screen, asks OauthHelper whether QQ is authenticated and uses the answer to
 * choose between sharing and authorizing. Unlike the Sina paths, it installs no SSO handler before
 * doOauthVerify.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * Settings QQ button; it shares when authorized, otherwise authorizes with SettingQqAuthListener.
 */
class SettingQqClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    SettingQqClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Each branch gives the result to its own listener, so a share that follows authorization is
     * handled by SettingQqAuthListener's chain, not SettingQqShareResultListener.
     */
    public void onClick(View v)
    {
        //判断是否已授权QQ
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QQ))
        {
            // 使用QQ分享
            activity.socialService.directShare(activity.context, SHARE_MEDIA.QQ, new
                    SettingQqShareResultListener
                            (this));
        }
        else
        {
            //授权QQ
            activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QQ, new
                    SettingQqAuthListener
                            (this));
        }
    }
}
