/*
 * Callback for Weixin shares whose methods are both empty, so neither the start nor the status
 * code of a share gives any visible response.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushWeixinShareResultListener implements SocializeListeners.SnsPostListener
{
    final PushWeixinShareClickListener parent;

    PushWeixinShareResultListener(PushWeixinShareClickListener parent)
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
