package com.valsalor.activity;

import android.view.View;

class AddContactClickListener implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    AddContactClickListener(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.onAddContactClick();
    }

}
