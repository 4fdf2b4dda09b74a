/*
 * Share button handler that passes shareIcon to togglePopup. The favourite and comment handlers
 * pass bindCloseIcon instead.
 */
package com.garmeto.activity;

import android.view.View;

class PushShareToggleClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushShareToggleClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.togglePopup(activity.shareIcon);
    }
}
