/*
 * Close button handler that finishes the push detail activity.
 */
package com.garmeto.activity;

import android.view.View;

class PushCloseClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushCloseClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
