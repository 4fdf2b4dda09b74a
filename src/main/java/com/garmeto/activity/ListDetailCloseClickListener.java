/*
 * Close button handler that finishes the list detail activity and removes it from the back stack.
 */
package com.garmeto.activity;

import android.view.View;

class ListDetailCloseClickListener implements View.OnClickListener {
    final ListDetailActivity activity;

    ListDetailCloseClickListener(ListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
