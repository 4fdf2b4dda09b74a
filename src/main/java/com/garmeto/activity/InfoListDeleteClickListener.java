package com.garmeto.activity;

import android.view.View;

import com.garmeto.model.BodyInfo;

/**
 * Deletes the selected item and reloads the list.
 */
class InfoListDeleteClickListener implements View.OnClickListener {

    final InfoListActivity activity;

    InfoListDeleteClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the position stored by InfoListItemClickListener. A stale position after the list
        // reloads can throw IndexOutOfBoundsException.
        BodyInfo itemInfo = (BodyInfo) activity.items.get(activity.selectedPosition);
        // The item is deleted by its infoid, and the list reloads before the popup is dismissed.
        activity.dataManager.deleteInfo(itemInfo.infoid);
        activity.loadList();
        activity.popup.dismiss();
        // Set so that InfoListReturnResultClickListener reports that a delete happened.
        activity.returnString = "done";
    }
}
