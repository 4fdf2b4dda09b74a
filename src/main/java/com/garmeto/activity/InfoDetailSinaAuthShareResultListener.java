/*
 * Shows a toast with the result of the Sina share that InfoDetailSinaShareAuthListener started
 * after a fresh authorization.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Shows the Sina share result after OAuth.
 */
class InfoDetailSinaAuthShareResultListener implements SnsPostListener {

    /**
     * Reached through parent.parent to get the activity context for the toasts.
     */
    final InfoDetailSinaShareAuthListener parent;

    InfoDetailSinaAuthShareResultListener(InfoDetailSinaShareAuthListener parent) {
        this.parent = parent;
    }

    /**
     * Nothing is shown when the share starts.
     */
    @Override
    public void onStart() {

    }

    /**
     * stCode is the status code the social SDK reports for the post.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
                           SocializeEntity data) {

        // Only 200 counts as success here, as in InfoDetailSinaShareResultListener.
        if (stCode == 200) {
            Toast.makeText(parent.parent.activity.context, "分享成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.parent.activity.context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
