/*
 * On a click, dismisses the item popup without deleting, leaving selectedPosition and returnString
 * as they were.
 */
package com.garmeto.activity;

import android.view.View;

/**
 * Dismisses the item popup.
 */
class InfoListDeleteCancelClickListener implements View.OnClickListener {

    final InfoListActivity activity;

    InfoListDeleteCancelClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }
}
