/*
 * Reports the result of a QQ share that followed a fresh QQ authorization, reaching the activity
 * context through two parent links.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushQqAuthShareResultListener implements SocializeListeners.SnsPostListener
{
    final PushQqShareAuthListener parent;

    PushQqAuthShareResultListener(PushQqShareAuthListener parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity sEntity)
    {
        // Only status 200 counts as success; every other value gets the failure toast.
        if (stCode == 200)
        {
            Toast.makeText(parent.parent.activity.context, "QQ分享成功", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(parent.parent.activity.context, "QQ分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
