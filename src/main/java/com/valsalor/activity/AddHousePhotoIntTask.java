package com.valsalor.activity;

class AddHousePhotoIntTask implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final int titleLimit;

    AddHousePhotoIntTask(AddHousePhotoActivity_ addhousephotoactivity_, int i) {
        activity = addhousephotoactivity_;
        titleLimit = i;
    }

    @Override
    public void run() {
        activity.setTitleLimit(titleLimit);
    }
}
