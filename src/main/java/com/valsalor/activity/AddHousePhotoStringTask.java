package com.valsalor.activity;

class AddHousePhotoStringTask implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final String tag;

    AddHousePhotoStringTask(AddHousePhotoActivity_ addhousephotoactivity_, String s) {
        activity = addhousephotoactivity_;
        tag = s;
    }

    @Override
    public void run() {
        activity.showSensitiveWarning(tag);
    }
}
