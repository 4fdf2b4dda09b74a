/*
 * Shows a toast for a Sina share started directly by PushSinaShareClickListener, the branch taken
 * when Sina was already authorized.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushSinaShareResultListener implements SocializeListeners.SnsPostListener
{
    final PushSinaShareClickListener parent;

    PushSinaShareResultListener(PushSinaShareClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity sEntity)
    {
        // Only status 200 is success; other codes get the failure toast.
        if (stCode == 200)
        {
            Toast.makeText(parent.activity.context, "分享成功", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(parent.activity.context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
