package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the comment list, keyed by the pushed news id passed as "newsid".
 */
class PushCommentListClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushCommentListClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity.context, InfoCommentListActivity.class);
        // Same "newsid" key that PushWriteCommentClickListener passes to the writing screen, read
        // from activity.newsId at click time.
        intent.putExtra("newsid", activity.newsId);
        activity.startActivity(intent);
    }
}
