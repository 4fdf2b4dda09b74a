/*
 * Starts QQ login from the push detail screen. It shows the loading indicator, registers QQ
 * support and a QZoneSsoHandler on the share service config, and then requests OAuth for QQ, with
 * PushQqAuthListener receiving the result.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.QZoneSsoHandler;

class PushQqLoginClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushQqLoginClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showLoading();
        // 添加QQ分享
        this.activity.shareService.getConfig().supportQQPlatform((Activity)this.activity.context ,"YOUR_QQ_APP_ID","http://www.fitness.example");
        this.activity.shareService.getConfig().setSsoHandler(new QZoneSsoHandler((Activity)this.activity.context, "YOUR_QQ_APP_ID"));

        this.activity.shareService.doOauthVerify(this.activity.context,
                SHARE_MEDIA.QQ,
                new PushQqAuthListener(this));
    }
}
