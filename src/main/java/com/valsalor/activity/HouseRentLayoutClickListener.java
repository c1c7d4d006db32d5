package com.valsalor.activity;

import android.view.View;

class HouseRentLayoutClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseRentLayoutClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the view; any click on the layout calls onRentTypeClick.
     */
    @Override
    public void onClick(View view) {
        activity.onRentTypeClick();
    }
}
