package com.valsalor.activity;

import android.view.View;

class ContactsMainAddClick implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    ContactsMainAddClick(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; every click just calls finish_line.
     */
    @Override
    public void onClick(View view_) {
        activity.finish_line();
    }

}
