package com.garmeto.activity;

import android.view.View;

/**
 * Closes the bind screen.
 */
class CloseClickListener implements View.OnClickListener {

    final BindActivity activity;

    CloseClickListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes with no result set.
        activity.finish();
    }
}
