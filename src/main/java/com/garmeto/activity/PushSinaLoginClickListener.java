/*
 * Starts Sina login from the push detail screen. It shows the loading indicator and configures
 * Sina SSO. If Sina is already authorized it fetches the profile at once; otherwise it runs OAuth
 * first.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class PushSinaLoginClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushSinaLoginClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Both branches end in a profile listener, PushSinaUserInfoListener or
     * PushSinaAuthUserInfoListener via PushSinaAuthListener. Each fills the bind fields and starts
     * PushLoginTask.
     */
    public void onClick(View v)
    {
        //新浪微博登录的单击事件处理
        //显示等待进度对话框
        activity.showLoading();
        //设置新浪SSO handler
        activity.shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        //打开新浪SSO
        activity.shareService.getConfig().openSinaSso();
        //判断用户是否已授权
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA))
        {
            //获得授权用户信息
            activity.shareService.getPlatformInfo(activity.context, SHARE_MEDIA.SINA, new PushSinaUserInfoListener(this));
        }
        else
        {
            //设置新浪SSO handler
            activity.shareService.getConfig().setSsoHandler(new SinaSsoHandler());
            //打开新浪SSO
            activity.shareService.getConfig().openSinaSso();
            //授权新浪微博
            activity.shareService.doOauthVerify(activity.context, SHARE_MEDIA.SINA, new PushSinaAuthListener(this));
        }

    }
}
