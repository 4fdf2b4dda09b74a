/*
 * Click handler on the data detail screen that first saves the activity's data and then toggles
 * its popup.
 */
package com.garmeto.activity;

import android.view.View;

class DataDetailSaveClickListener implements View.OnClickListener {
    final DataDetailActivity activity;

    DataDetailSaveClickListener(DataDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveData();
        activity.togglePopup();
    }
}
