/*
 * Forwards every click to the activity's back method, whichever view was clicked.
 */
package com.valsalor.activity;

import android.view.View;

class ContactsMainBackClick implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    ContactsMainBackClick(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.back();
    }

}
