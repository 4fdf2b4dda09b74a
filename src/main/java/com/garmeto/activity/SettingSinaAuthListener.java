/*
 * Follows a Sina authorization started from the settings screen. Completion shares to Sina at
 * once, while an error or cancel only shows a toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class SettingSinaAuthListener implements SocializeListeners.UMAuthListener
{
    final SettingSinaClickListener parent;

    SettingSinaAuthListener(SettingSinaClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart(SHARE_MEDIA platform)
    {
    }

    /**
     * The bundle is not inspected, so any completion goes on to the share, whose result is
     * reported by SettingSinaAuthShareResultListener.
     */
    public void onComplete(Bundle value, SHARE_MEDIA platform)
    {
        // 使用新浪微博分享
        parent.activity.socialService.directShare(parent.activity.context, SHARE_MEDIA.SINA, new
                SettingSinaAuthShareResultListener
                        (this));
    }

    public void onError(SocializeException e, SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "微博授权错误", Toast.LENGTH_SHORT).show();
    }

    public void onCancel(SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "微博授权取消", Toast.LENGTH_SHORT).show();
    }
}
