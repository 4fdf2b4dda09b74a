package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the popup anchored on shareIcon.
 */
class PushPrimaryActionClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushPrimaryActionClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.togglePopup(this.activity.shareIcon);
    }
}
