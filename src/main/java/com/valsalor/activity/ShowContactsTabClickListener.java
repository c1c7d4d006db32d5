package com.valsalor.activity;

import android.view.View;

class ShowContactsTabClickListener implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    ShowContactsTabClickListener(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.showContactsTab();
    }

}
