package com.garmeto.activity;

import android.view.View;

import com.garmeto.R;

/**
 * Adds or removes the favorite, or shows the login popup when not logged in.
 */
class InfoDetailFavoriteToggleClickListener implements View.OnClickListener {

    /**
     * bound is read at click time, so logging in through the popup enables favorites without
     * creating a new listener.
     */
    final InfoDetailActivity activity;

    InfoDetailFavoriteToggleClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged-out users get the login popup toggled through bindCloseIcon, and the favorite
        // state is left unchanged.
        if (activity.bound) {
            // favorited holds the state before this click, and the icon and toast show the new
            // state. Two clicks add and then remove.
            if (!activity.favorited) {
                activity.addFavorite();
                // The resource id for the icon also serves as the toast image.
                activity.favIcon.setImageResource(R.drawable.i_fav_pressed);
                activity.showToast(R.drawable.i_fav_pressed, R.string.fav);
            } else {
                activity.removeFavorite();
                activity.favIcon.setImageResource(R.drawable.i_fav);
                activity.showToast(R.drawable.i_fav, R.string.favcancel);
            }
            // The flag flips after the add or remove call returns; the result of that call is not
            // checked.
            activity.favorited = !activity.favorited;
        } else {
            activity.togglePopup(activity.bindCloseIcon);
        }
    }
}
