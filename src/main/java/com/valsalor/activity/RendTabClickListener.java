package com.valsalor.activity;

import android.view.View;

class RendTabClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    RendTabClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view_) {
        activity.onRendTabClick();
    }

}
