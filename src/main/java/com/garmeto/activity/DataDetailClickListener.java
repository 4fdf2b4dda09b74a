package com.garmeto.activity;

import android.view.View;

/**
 * Forwards a click to the data detail activity's action handler.
 */
class DataDetailClickListener implements View.OnClickListener {
    final DataDetailActivity activity;

    DataDetailClickListener(DataDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
