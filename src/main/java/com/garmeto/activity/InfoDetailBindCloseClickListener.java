package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the login popup from its close button.
 */
class InfoDetailBindCloseClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailBindCloseClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anchors at wxLoginIcon, the same anchor the login-gated listeners use when no user is
        // logged in.
        activity.togglePopup(activity.wxLoginIcon);
    }
}
