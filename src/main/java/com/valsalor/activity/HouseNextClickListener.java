package com.valsalor.activity;

import android.view.View;

class HouseNextClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseNextClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the view; a click on next goes straight to onSendClick.
     */
    @Override
    public void onClick(View view) {
        activity.onSendClick();
    }
}
