/*
 * Sina share button. When Sina is already authorized it shares at once; otherwise it sets up Sina
 * SSO and authorizes first, and PushSinaShareAuthListener carries on with the share.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class PushSinaShareClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushSinaShareClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The two paths use different result listeners: PushSinaShareResultListener here, and
     * PushSinaAuthShareResultListener after authorization. Both show the same toasts.
     */
    public void onClick(View v)
    {
        //判断是否已授权新浪微博
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA))
        {
            // 使用新浪微博分享
            activity.shareService.directShare(activity.context, SHARE_MEDIA.SINA, new
                    PushSinaShareResultListener
                            (this));
        }
        else
        {
            //设置新浪SSO handler
            activity.shareService.getConfig().setSsoHandler(new SinaSsoHandler());
            //打开新浪SSO
            activity.shareService.getConfig().openSinaSso();
            //授权新浪微博
            activity.shareService.doOauthVerify(activity.context, SHARE_MEDIA.SINA, new
                    PushSinaShareAuthListener(this));
        }
    }
}
