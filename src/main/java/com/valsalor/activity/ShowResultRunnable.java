package com.valsalor.activity;

/**
 * Holds the tag until run, then passes it unchanged to invokeSuperShowResult.
 */
class ShowResultRunnable implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final String tag;

    ShowResultRunnable(AddHousePhotoActivity_ addhousephotoactivity_, String s) {
        activity = addhousephotoactivity_;
        tag = s;
    }

    @Override
    public void run() {
        AddHousePhotoActivity_.invokeSuperShowResult(activity, tag);
    }
}
