package com.valsalor.activity;

import android.view.View;

class AddHousePhotoPromoFocusListener implements android.view.View.OnFocusChangeListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoPromoFocusListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        activity.onPromoFocusChanged(flag);
    }
}
