package com.valsalor.activity;

import android.view.View;

class AddHousePhotoClearAddressClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoClearAddressClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.clearAddress();
    }
}
