/*
 * Opens InfoWriteActivity for a bound user and passes along the current push item's identifying
 * fields. An unbound user gets the bind popup instead.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

class PushWriteCommentClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushWriteCommentClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // The check and the popup match the favourite button, so neither action goes ahead while
        // isBound is false.
        if (activity.isBound)
        {
            Intent intent = new Intent();
            intent.setClass(activity.context, InfoWriteActivity.class);
            // The extras carry the page url, title, image url and news id to the writing screen.
            intent.putExtra("url", activity.url);
            intent.putExtra("title", activity.title);
            intent.putExtra("imageurl", activity.imageUrl);
            intent.putExtra("newsid", activity.newsId);
            activity.startActivity(intent);
        }
        else
        {
            activity.togglePopup(activity.bindCloseIcon);
        }
    }
}
