/*
 * Receives the Sina profile on the already-authorized login path. It stores the uid, token, name
 * and avatar on the activity and starts PushLoginTask to bind them.
 */
package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * Weibo user info listener
 *
 */
class PushSinaUserInfoListener implements SocializeListeners.UMDataListener
{
    final PushSinaLoginClickListener parent;

    PushSinaUserInfoListener(PushSinaLoginClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(int status, Map<String, Object> info)
    {
        // A non-200 status or a null map leaves the activity unchanged and starts no task.
        if (status == 200 && info != null)
        {
            // Login flag "2" marks a Sina login for the bind call; bindToken holds the access
            // token.
            parent.activity.loginFlag = "2";
            parent.activity.bindUid = info.get("uid").toString();
            parent.activity.bindToken = info.get("access_token").toString();
            parent.activity.nickname = info.get("screen_name").toString();
            parent.activity.headImage = info.get("profile_image_url").toString();

            // The task is created after the fields are set, since it reads bindUid, bindToken and
            // loginFlag from the activity.
            new PushLoginTask(parent.activity, parent.activity.context)
                    .execute();
        }
    }
}
