package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the popup anchored at the share icon.
 */
class ActionClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    ActionClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anchors at shareIcon; togglePopup decides whether the popup opens or closes.
        activity.togglePopup(activity.shareIcon);
    }
}
