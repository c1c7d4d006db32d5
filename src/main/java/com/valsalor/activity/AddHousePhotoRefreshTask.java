package com.valsalor.activity;

class AddHousePhotoRefreshTask implements Runnable {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoRefreshTask(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void run() {
        activity.fetchHouseCount();
    }
}
