package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the popup anchored on shareIcon.
 */
class PushShareCloseClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushShareCloseClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.togglePopup(this.activity.shareIcon);
    }
}
