/*
 * On a click, calls togglePopup with shareIcon so the share popup is toggled, rather than the
 * login popup that bindCloseIcon selects.
 */
package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the share popup from its close button.
 */
class InfoDetailShareCloseClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailShareCloseClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePopup(activity.shareIcon);
    }
}
