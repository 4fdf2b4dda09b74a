/*
 * Shows a toast saying whether the QQ share that InfoDetailQqShareAuthListener started after a
 * fresh authorization succeeded.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Shows the QQ share result after OAuth.
 */
class InfoDetailQqAuthShareResultListener implements SnsPostListener {

    /**
     * Reached through parent.parent to get the InfoDetailActivity context for the toasts.
     */
    final InfoDetailQqShareAuthListener parent;

    InfoDetailQqAuthShareResultListener(InfoDetailQqShareAuthListener parent) {
        this.parent = parent;
    }

    /**
     * Nothing is shown when the share starts.
     */
    @Override
    public void onStart() {
    }

    /**
     * stCode is the status code the social SDK passes for the post.
     */
    @Override
    public void onComplete(final SHARE_MEDIA platform, int stCode,
                           SocializeEntity data) {

        // Only 200 counts as success, as in InfoDetailQqShareResultListener.
        if (stCode == 200) {
            Toast.makeText(parent.parent.activity.context, "QQ分享成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.parent.activity.context, "QQ分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
