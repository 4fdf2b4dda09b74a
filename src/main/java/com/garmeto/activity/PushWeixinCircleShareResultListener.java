/*
 * Callback for Weixin moments shares. Both onStart and onComplete are empty, so neither success
 * nor failure gives the user any toast.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushWeixinCircleShareResultListener implements SocializeListeners.SnsPostListener
{
    final PushWeixinCircleShareClickListener parent;

    PushWeixinCircleShareResultListener(PushWeixinCircleShareClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity sEntity)
    {
    }
}
