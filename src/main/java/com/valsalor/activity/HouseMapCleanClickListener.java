package com.valsalor.activity;

import android.view.View;

class HouseMapCleanClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseMapCleanClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * The clicked view is ignored; the activity alone handles clearAddress.
     */
    @Override
    public void onClick(View view) {
        activity.clearAddress();
    }
}
