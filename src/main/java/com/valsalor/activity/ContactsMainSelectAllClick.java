package com.valsalor.activity;

import android.view.View;

class ContactsMainSelectAllClick implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    ContactsMainSelectAllClick(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Each click, from any bound view, calls headright on the activity.
     */
    @Override
    public void onClick(View view_) {
        activity.headright();
    }

}
