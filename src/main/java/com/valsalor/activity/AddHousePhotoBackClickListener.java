package com.valsalor.activity;

import android.view.View;

class AddHousePhotoBackClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoBackClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
