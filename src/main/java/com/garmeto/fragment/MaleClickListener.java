/*
 * Saves "男" as the gender, then reports 1 with the same value to the activity; WeightFragment
 * applies its first formula for this value.
 */
package com.garmeto.fragment;

import android.view.View;

// 选择性别后的点击事件:男
class MaleClickListener implements View.OnClickListener {

    final GenderFragment fragment;

    MaleClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveGender("男");
        fragment.callbacks.onValueSelected(1, "男");
    }
}
