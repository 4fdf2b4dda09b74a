package com.garmeto.activity;

import android.view.View;

/**
 * Adds or removes the favorite, or shows the login popup when not logged in.
 */
class FavoriteToggleClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    FavoriteToggleClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged-out users get the popup anchored at wxLoginIcon, and the favorite state is left
        // unchanged.
        if (activity.bound) {
            if (!activity.favorited) {
                activity.addFavorite();
                // The resource id for the icon also serves as the toast image.
                activity.favIcon.setImageResource(2130837555);
                activity.showToast(2130837555, 2131230775);
            } else {
                activity.removeFavorite();
                activity.favIcon.setImageResource(2130837554);
                activity.showToast(2130837554, 2131230776);
            }
            // The flag flips after the add or remove call returns; the result of that call is not
            // checked.
            activity.favorited = !activity.favorited;
        } else {
            activity.togglePopup(activity.wxLoginIcon);
        }
    }
}
