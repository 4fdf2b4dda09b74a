package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the write-comment page, or shows the login popup when not logged in.
 */
class InfoDetailWriteCommentClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailWriteCommentClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a login, the login popup is shown instead of the editor.
        if (activity.bound) {
            // The intent is explicit and names InfoWriteActivity by class.
            Intent intent = new Intent();
            intent.setClass(activity, InfoWriteActivity.class);
            // The key names "url", "title", "imageurl" and "newsid" must match what InfoWriteActivity reads.
            intent.putExtra("url", activity.detailUrl);
            intent.putExtra("title", activity.newsTitle);
            intent.putExtra("imageurl", activity.imageUrl);
            intent.putExtra("newsid", activity.newsId);
            activity.startActivity(intent);
        } else {
            // The popup is anchored at bindCloseIcon; togglePopup gets that view whether or not
            // the popup is showing.
            activity.togglePopup(activity.bindCloseIcon);
        }
    }
}
