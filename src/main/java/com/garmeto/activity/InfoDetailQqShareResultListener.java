/*
 * Shows a success or failure toast for a QQ share started while QQ was already authorized.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Shows the QQ share result.
 */
class InfoDetailQqShareResultListener implements SnsPostListener {

    final InfoDetailQqShareClickListener parent;

    InfoDetailQqShareResultListener(InfoDetailQqShareClickListener parent) {
        this.parent = parent;
    }

    /**
     * No feedback is given when the share starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(final SHARE_MEDIA platform, int stCode,
                           SocializeEntity data) {
        // Any status other than 200, including other 2xx codes, is reported as a failure.
        if (stCode == 200) {
            Toast.makeText(parent.activity.context, "QQ分享成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity.context, "QQ分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
