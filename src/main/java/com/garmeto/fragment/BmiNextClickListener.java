/*
 * When clicked, passes 4 and the fragment's bmi, as text, to its callback's onValueSelected.
 */
package com.garmeto.fragment;

import android.view.View;

// 体型信息点击事件
class BmiNextClickListener implements View.OnClickListener {
	final BmiFragment owner;

	BmiNextClickListener(BmiFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.callback.onValueSelected(4, owner.bmi + "");
	}
}
