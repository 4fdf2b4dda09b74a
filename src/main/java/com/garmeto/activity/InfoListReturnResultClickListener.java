package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

/**
 * Finishes and returns ReturnStringIntent.
 */
class InfoListReturnResultClickListener implements View.OnClickListener {

    final InfoListActivity activity;

    InfoListReturnResultClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = activity.getIntent();
        // returnString stays whatever value it had if no item was deleted.
        mIntent.putExtra("ReturnStringIntent", activity.returnString);
        // The result code 0 is Activity.RESULT_CANCELED, so the caller has to check the extra.
        activity.setResult(0, mIntent);
        activity.finish();
    }
}
