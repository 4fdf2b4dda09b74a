/*
 * Continues a QQ share that needed authorization. When OAuth completes it shares directly, and on
 * error or cancel it shows a toast instead.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the QQ OAuth result for sharing, then shares.
 */
class InfoDetailQqShareAuthListener implements UMAuthListener {

    /**
     * The click listener that started OAuth; its activity supplies the context and the social
     * service.
     */
    final InfoDetailQqShareClickListener parent;

    InfoDetailQqShareAuthListener(InfoDetailQqShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SocializeException error, SHARE_MEDIA platform) {
        Toast.makeText(parent.activity.context, "QQ授权错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * The bundle is not read here, so any completion leads to the share.
     */
    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // InfoDetailQqAuthShareResultListener receives the result and shows the outcome.
        parent.activity.socialService.directShare(parent.activity.context, SHARE_MEDIA.QQ,
                new InfoDetailQqAuthShareResultListener(this));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(parent.activity.context, "QQ授权取消", Toast.LENGTH_SHORT).show();
    }
}
