/*
 * Contract that a hosting activity must implement so that fragments can report a choice as a
 * numeric type plus a string value.
 */
package com.garmeto.fragment;

public interface FragmentCallback {

	public void onValueSelected(Integer type, String value);

}
