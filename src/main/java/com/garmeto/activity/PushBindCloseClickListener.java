package com.garmeto.activity;

import android.view.View;

/**
 * Toggles the bind popup from that popup's close button.
 */
class PushBindCloseClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushBindCloseClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the bindCloseIcon anchor, the same one the favorite and write-comment buttons
        // toggle for unbound users.
        this.activity.togglePopup(this.activity.bindCloseIcon);
    }
}
