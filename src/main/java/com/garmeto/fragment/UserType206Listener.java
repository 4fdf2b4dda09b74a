/*
 * Sets the fragment's userType to "206" before saveUserType, which reads it, then passes that
 * value to the host's onValueSelected with 5.
 */
package com.garmeto.fragment;

import android.view.View;

class UserType206Listener implements View.OnClickListener {
    final UserTypeFragment fragment;


    UserType206Listener(UserTypeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
    	fragment.userType = "206";
    	fragment.saveUserType();
        fragment.callbacks.onValueSelected(5, fragment.userType);
    }
}
