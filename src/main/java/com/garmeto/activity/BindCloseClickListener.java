/*
 * On a click, finishes the BindActivity it was built with, closing that screen without setting a
 * result.
 */
package com.garmeto.activity;

import android.view.View;

/**
 * Closes the bind screen.
 */
class BindCloseClickListener implements View.OnClickListener {

    final BindActivity activity;

    BindCloseClickListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
