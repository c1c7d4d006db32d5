package com.valsalor.activity;

class AddHousePhotoAnnotationTask extends org.androidannotations.a.c {

    final AddHousePhotoActivity_ activity;

    AddHousePhotoAnnotationTask(AddHousePhotoActivity_ addhousephotoactivity_, String s, int i, String s1) {
        super(s, i, s1);
        activity = addhousephotoactivity_;
    }

    @Override
    public void a() {
        try {
            activity.saveAndRelease();
            return;
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
