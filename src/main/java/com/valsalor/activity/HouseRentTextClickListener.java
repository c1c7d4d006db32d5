package com.valsalor.activity;

import android.view.View;

class HouseRentTextClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseRentTextClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the view; a click switches the activity to the rent tab.
     */
    @Override
    public void onClick(View view) {
        activity.selectRentTab();
    }
}
