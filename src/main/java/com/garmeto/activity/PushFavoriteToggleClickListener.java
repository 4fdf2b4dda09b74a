/*
 * Handles the favourite button. A bound user switches the favourite state, with a matching icon
 * and toast, while an unbound user gets the bind popup instead.
 */
package com.garmeto.activity;

import android.view.View;

import com.garmeto.R;

class PushFavoriteToggleClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushFavoriteToggleClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if (activity.isBound)
        {
            if (!activity.isFavorite)
            {
                activity.startFavoriteSync(); // 收藏新闻
                activity.favoriteIcon.setImageResource(R.drawable.i_fav_pressed);
                activity.showToast(R.drawable.i_fav_pressed, R.string.fav);
            }
            else
            {
                activity.removeFavorite(); // 去除收藏
                activity.favoriteIcon.setImageResource(R.drawable.i_fav);
                activity.showToast(R.drawable.i_fav, R.string.favcancel);
            }
            // The flag flips after the branch runs, so each branch acts on the state from before
            // the click: false adds the favourite, true removes it.
            activity.isFavorite = !activity.isFavorite;
        }
        else
        {
            activity.togglePopup(activity.bindCloseIcon);
        }
    }
}
