/*
 * Supplies the guide's pages to a fragment pager: getCount fixes the page count at 8, and getItem
 * builds a fresh fragment for a position when the pager first needs it.
 */
package com.garmeto.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garmeto.fragment.BmiFragment;
import com.garmeto.fragment.DefaultInfoFragment;
import com.garmeto.fragment.GenderFragment;
import com.garmeto.fragment.HeightFragment;
import com.garmeto.fragment.HomeFragment;
import com.garmeto.fragment.LoginFragment;
import com.garmeto.fragment.UserTypeFragment;
import com.garmeto.fragment.WeightFragment;

/**
 * 使用向导的八个页面：第 index 页向 onValueSelected 报告 index
 * （0 初始信息，1 性别，2 身高，3 体重，4 BMI，5 体型，6 登录，7 推荐课程）。
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

	public GuidePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 to 6 each get their own fragment; position 7, the last page, and any other
		// value fall through to the home fragment.
		switch (position) {
		case 0:
			return new DefaultInfoFragment();
		case 1:
			return new GenderFragment();
		case 2:
			return new HeightFragment();
		case 3:
			return new WeightFragment();
		case 4:
			return new BmiFragment();
		case 5:
			return new UserTypeFragment();
		case 6:
			return new LoginFragment();
		default:
			return new HomeFragment();
		}
	}

	@Override
	public int getCount() {
		return 8;
	}
}
