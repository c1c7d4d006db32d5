package com.valsalor.activity;

import android.view.View;

class AddHousePhotoSellTabClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoSellTabClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.selectSellTab();
    }
}
