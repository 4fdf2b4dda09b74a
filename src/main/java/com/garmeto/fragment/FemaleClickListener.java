/*
 * Saves "女" as the gender, then reports 1 with the same value to the activity.
 */
package com.garmeto.fragment;

import android.view.View;

// 选择性别后的点击事件:女
class FemaleClickListener implements View.OnClickListener {

    final GenderFragment fragment;

    FemaleClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveGender("女");
        fragment.callbacks.onValueSelected(1, "女");
    }
}
