package com.valsalor.activity;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    SelectAllClickListener(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.onSelectAllClick();
    }

}
