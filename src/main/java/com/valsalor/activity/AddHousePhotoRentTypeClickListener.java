package com.valsalor.activity;

import android.view.View;

class AddHousePhotoRentTypeClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoRentTypeClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onRentTypeClick();
    }
}
