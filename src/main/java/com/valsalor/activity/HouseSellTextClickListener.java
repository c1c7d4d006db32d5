package com.valsalor.activity;

import android.view.View;

class HouseSellTextClickListener implements android.view.View.OnClickListener {

    final AddHousePhotoActivity_ activity;

    HouseSellTextClickListener(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Ignores the view; a click switches the activity to the sell tab.
     */
    @Override
    public void onClick(View view) {
        activity.selectSellTab();
    }
}
