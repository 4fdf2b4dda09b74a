/*
 * On a click, starts InfoCommentListActivity for the article currently shown in
 * InfoDetailActivity.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the comment list.
 */
class InfoDetailCommentListClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailCommentListClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, InfoCommentListActivity.class);
        // The key "newsid" must match what InfoCommentListActivity reads, and newsId is taken as
        // it stands at click time.
        intent.putExtra("newsid", activity.newsId);
        activity.startActivity(intent);
    }
}
