package com.garmeto.activity;

import android.view.View;

/**
 * Closes the list detail screen.
 */
class ListCloseClickListener implements View.OnClickListener {
    final ListDetailActivity activity;

    ListCloseClickListener(ListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
