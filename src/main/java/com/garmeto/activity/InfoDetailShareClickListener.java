package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the share popup from the share icon.
 */
class InfoDetailShareClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view v is not used. shareIcon is passed whichever share control was tapped.
     */
    @Override
    public void onClick(View v) {
        // Same behavior as InfoDetailShareCloseClickListener: toggles the share popup.
        activity.togglePopup(activity.shareIcon);
    }
}
