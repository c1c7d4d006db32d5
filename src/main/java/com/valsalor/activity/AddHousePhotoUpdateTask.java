package com.valsalor.activity;

class AddHousePhotoUpdateTask implements Runnable {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoUpdateTask(AddHousePhotoActivity_ addhousephotoactivity_) {
        activity = addhousephotoactivity_;
    }

    @Override
    public void run() {
        activity.updateAndSend();
    }
}
