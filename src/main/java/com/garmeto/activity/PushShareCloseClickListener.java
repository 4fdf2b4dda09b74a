package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the share popup from that popup's close button.
 */
class PushShareCloseClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushShareCloseClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same togglePopup(shareIcon) call as PushShareToggleClickListener, so both act on one
        // popup.
        this.activity.togglePopup(this.activity.shareIcon);
    }
}
