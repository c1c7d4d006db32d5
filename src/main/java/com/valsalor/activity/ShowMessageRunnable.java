package com.valsalor.activity;

/**
 * Carries one message to invokeSuperShowMessage, so the call happens on whichever thread runs
 * this.
 */
class ShowMessageRunnable implements Runnable {

    final AddHousePhotoActivity_ activity;
    private final String message;

    ShowMessageRunnable(AddHousePhotoActivity_ addhousephotoactivity_, String s) {
        activity = addhousephotoactivity_;
        message = s;
    }

    @Override
    public void run() {
        AddHousePhotoActivity_.invokeSuperShowMessage(activity, message);
    }
}
