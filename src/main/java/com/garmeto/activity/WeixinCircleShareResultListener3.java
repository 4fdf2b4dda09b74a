package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * WeChat Moments share callback; it ignores both start and result, so the user sees no outcome
 * message.
 */
class WeixinCircleShareResultListener3 implements SocializeListeners.SnsPostListener
{
    final WeixinCircleShareClickListener3 parent;

    WeixinCircleShareResultListener3(WeixinCircleShareClickListener3 parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity)
    {
    }
}
