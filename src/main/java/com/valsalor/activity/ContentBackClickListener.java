package com.valsalor.activity;

import android.view.View;

class ContentBackClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    ContentBackClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.onBackClick();
    }

}
