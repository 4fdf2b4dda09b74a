/*
 * Closes the settings screen by finishing SettingActivity when it is clicked.
 */
package com.garmeto.activity;

import android.view.View;

class SettingCloseClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    SettingCloseClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }
}
