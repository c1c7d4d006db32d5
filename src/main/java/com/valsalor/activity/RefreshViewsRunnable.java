package com.valsalor.activity;

class RefreshViewsRunnable implements Runnable {

    final AddHousePhotoActivity_ activity;

    RefreshViewsRunnable(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    /**
     * Uses the activity captured at construction, wherever the runnable is posted.
     */
    @Override
    public void run() {
        AddHousePhotoActivity_.invokeSuperRefreshViews(activity);
    }
}
