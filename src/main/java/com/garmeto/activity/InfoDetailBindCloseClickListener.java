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

    /**
     * Because the call toggles, a click while the popup is already closed would open it again.
     */
    @Override
    public void onClick(View v) {
        // Passes bindCloseIcon, as the login-gated listeners do when no user is logged in, so the
        // login popup is toggled.
        activity.togglePopup(activity.bindCloseIcon);
    }
}
