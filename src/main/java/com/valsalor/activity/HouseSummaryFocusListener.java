package com.valsalor.activity;

import android.view.View;

class HouseSummaryFocusListener implements android.view.View.OnFocusChangeListener {

    final AddHousePhotoActivity_ activity;

    HouseSummaryFocusListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Called on both gaining and losing focus; flag is true only when focus arrives.
     */
    @Override
    public void onFocusChange(View view, boolean flag) {
        activity.onDescriptionFocusChanged(flag);
    }
}
