/*
 * Reports a Tencent Weibo share sent directly from PushTencentShareClickListener, which is the
 * path taken when authorization was already stored. Code 200 shows a success toast and any other
 * code a failure toast. The context is that of the push detail activity, reached through the click
 * listener.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushTencentShareResultListener implements SocializeListeners.SnsPostListener {
    final PushTencentShareClickListener clickListener;

    PushTencentShareResultListener(PushTencentShareClickListener pushTencentShareClickListener) {
        clickListener = pushTencentShareClickListener;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            Toast.makeText(clickListener.activity.context, "腾讯微博分享成功",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(clickListener.activity.context, "腾讯微博分享失败",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
