/*
 * Copies the Sina profile map onto the activity as bind fields (flag, uid, token) and display
 * fields (name, avatar), then starts PushLoginTask to send them to the bind call.
 */
package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * Profile listener reached after a fresh Sina OAuth; it does the same bind as
 * PushSinaUserInfoListener.
 */
class PushSinaAuthUserInfoListener implements SocializeListeners.UMDataListener
{
    final PushSinaAuthListener parent;

    PushSinaAuthUserInfoListener(PushSinaAuthListener parent)
    {
        this.parent = parent;
    }

    public void onStart()
    {
    }

    public void onComplete(int status, Map<String, Object> info)
    {
        // If the status is not 200 or the map is null, the activity is left unchanged and no task
        // starts.
        if (status == 200 && info != null)
        {
            parent.parent.activity.loginFlag = "2";
            parent.parent.activity.bindUid = info.get("uid").toString();
            parent.parent.activity.bindToken = info.get("access_token").toString();
            parent.parent.activity.nickname = info.get("screen_name").toString();
            parent.parent.activity.headImage = info.get("profile_image_url").toString();

            // The task is created only after the fields are set, because it reads loginFlag,
            // bindUid and bindToken from the activity.
            new PushLoginTask(parent.parent.activity, parent.parent.activity.context)
                    .execute();
        }
    }
}
