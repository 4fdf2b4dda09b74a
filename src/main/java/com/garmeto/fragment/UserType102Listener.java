/*
 * On click, sets the user type to "102", saves it through the fragment and reports it to the host
 * as type 5.
 */
package com.garmeto.fragment;

import android.view.View;

class UserType102Listener implements View.OnClickListener {
	
	final UserTypeFragment owner;
	
	UserType102Listener(UserTypeFragment theOwner) {
		this.owner = theOwner;
	}
	
	@Override
	public void onClick(View v) {
		owner.userType = "102";
		owner.saveUserType();
		owner.callbacks.onValueSelected(5, owner.userType);
	}

}
