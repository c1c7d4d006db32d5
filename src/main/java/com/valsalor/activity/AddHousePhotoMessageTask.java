package com.valsalor.activity;

class AddHousePhotoMessageTask implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final String message;

    AddHousePhotoMessageTask(AddHousePhotoActivity_ addhousephotoactivity_, String s) {
        activity = addhousephotoactivity_;
        message = s;
    }

    @Override
    public void run() {
        activity.showWarning(message);
    }
}
