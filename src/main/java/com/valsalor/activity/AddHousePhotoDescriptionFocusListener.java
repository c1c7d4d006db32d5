package com.valsalor.activity;

import android.view.View;

class AddHousePhotoDescriptionFocusListener implements android.view.View.OnFocusChangeListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoDescriptionFocusListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        activity.onDescriptionFocusChanged(flag);
    }
}
