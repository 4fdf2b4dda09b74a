package com.garmeto.activity;

import android.app.Activity;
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
        // The activity's incoming intent is reused as the result, so its original extras go back
        // to the caller as well.
        Intent intent = activity.getIntent();
        // returnString stays whatever value it had if no item was deleted.
        intent.putExtra("ReturnStringIntent", activity.returnString);
        // The result code is RESULT_CANCELED, so the caller has to check the extra.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
