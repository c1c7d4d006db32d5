package com.valsalor.activity;

/**
 * Holds the activity until run, then calls invokeSuperUpdateViews on it.
 */
class UpdateViewsRunnable implements Runnable {

    final AddHousePhotoActivity_ activity;

    UpdateViewsRunnable(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void run() {
        AddHousePhotoActivity_.invokeSuperUpdateViews(activity);
    }
}
