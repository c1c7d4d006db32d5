package com.valsalor.activity;

import android.view.View;

class AddHousePhotoRentTabClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoRentTabClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.selectRentTab();
    }
}
