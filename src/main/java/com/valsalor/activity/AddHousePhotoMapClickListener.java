package com.valsalor.activity;

import android.view.View;

class AddHousePhotoMapClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoMapClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.openMap();
    }
}
