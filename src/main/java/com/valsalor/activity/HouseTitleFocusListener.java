package com.valsalor.activity;

import android.view.View;

class HouseTitleFocusListener implements android.view.View.OnFocusChangeListener {

    final AddHousePhotoActivity_ activity;

    HouseTitleFocusListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Fires on gaining and losing focus; a true flag means the field now has focus.
     */
    @Override
    public void onFocusChange(View view, boolean flag) {
        activity.onPromoFocusChanged(flag);
    }
}
