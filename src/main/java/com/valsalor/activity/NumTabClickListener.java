package com.valsalor.activity;

import android.view.View;

class NumTabClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    NumTabClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.onNumTabClick();
    }

}
