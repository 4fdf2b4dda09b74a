package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the popup anchored at the share icon.
 */
class ActionClickListener2 implements View.OnClickListener {

    final InfoDetailActivity activity;

    ActionClickListener2(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same behavior as ActionClickListener: toggles the popup at shareIcon.
        activity.togglePopup(activity.shareIcon);
    }
}
