package com.valsalor.activity;

import org.androidannotations.api.BackgroundExecutor;

class HouseBackgroundTask extends BackgroundExecutor.Task {

    final AddHousePhotoActivity_ activity;

    HouseBackgroundTask(AddHousePhotoActivity_ addhousephotoactivity_, String s, int i, String s1) {
        super(s, i, s1);
        activity = addhousephotoactivity_;
    }

    @Override
    public void execute() {
        try {
            AddHousePhotoActivity_.invokeSuperRunBackgroundTask(activity);
            return;
        } catch (Throwable throwable) {
            // Errors go to the default uncaught handler instead of being lost on the background
            // thread.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
