package com.garmeto.activity;

import android.view.View;

/**
 * Favorite button; it toggles favorite state for bound users and shows the bind popup otherwise.
 */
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
                activity.favoriteIcon.setImageResource(2130837555);
                activity.showToast(2130837555, 2131230775);
            }
            else
            {
                activity.removeFavorite(); // 去除收藏
                activity.favoriteIcon.setImageResource(2130837554);
                activity.showToast(2130837554, 2131230776);
            }
            // The flag flips after the icon and toast, so each branch above reads the state from
            // before the click.
            activity.isFavorite = !activity.isFavorite;
        }
        else
        {
            activity.togglePopup(activity.bindCloseIcon);
        }
    }
}
