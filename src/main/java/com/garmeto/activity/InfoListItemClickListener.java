/*
 * On an item click, stores the position for InfoListDeleteClickListener and shows the item popup
 * anchored at the bottom.
 */
package com.garmeto.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Remembers the selected item and shows the item popup.
 */
class InfoListItemClickListener implements AdapterView.OnItemClickListener {

    final InfoListActivity activity;

    InfoListItemClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // Stored before the popup shows, so that the delete button acts on this item.
        activity.selectedPosition = position;
        activity.popup.showAtLocation(activity.popupView, Gravity.BOTTOM,
                0, 0);
    }
}
