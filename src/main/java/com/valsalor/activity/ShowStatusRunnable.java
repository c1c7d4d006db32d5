package com.valsalor.activity;

/**
 * Holds the int from construction and passes it unchanged to invokeSuperShowStatus when run.
 */
class ShowStatusRunnable implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final int titleLimit;

    ShowStatusRunnable(AddHousePhotoActivity_ addhousephotoactivity_, int i) {
        activity = addhousephotoactivity_;
        titleLimit = i;
    }

    @Override
    public void run() {
        AddHousePhotoActivity_.invokeSuperShowStatus(activity, titleLimit);
    }
}
