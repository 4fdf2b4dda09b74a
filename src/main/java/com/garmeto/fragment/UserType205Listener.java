/*
 * Sets the fragment's userType to "205" before saveUserType, which reads it, then passes that
 * value to the host's onValueSelected with 5.
 */
package com.garmeto.fragment;

import android.view.View;

class UserType205Listener implements View.OnClickListener {
    final UserTypeFragment fragment;


    UserType205Listener(UserTypeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
    	fragment.userType = "205";
    	fragment.saveUserType();
        fragment.callbacks.onValueSelected(5, fragment.userType);
    }
}
