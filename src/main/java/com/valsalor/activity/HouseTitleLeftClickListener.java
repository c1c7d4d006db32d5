package com.valsalor.activity;

import android.view.View;

class HouseTitleLeftClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseTitleLeftClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the view; the left click in the title bar goes to onBackClick.
     */
    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
