package com.valsalor.activity;

import android.view.View;

class HouseMapClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseMapClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the clicked view; every click goes to openMap on the activity.
     */
    @Override
    public void onClick(View view) {
        activity.openMap();
    }
}
