package com.valsalor.activity;

class BackgroundTaskWithArgs extends org.androidannotations.a.c {

    final PersonalContactsMainActivity_ activity;
    private final String name;
    private final String value;

    BackgroundTaskWithArgs(PersonalContactsMainActivity_ activity, String id, int delay, String tag, String name, String value) {
        super(id, delay, tag);
        this.activity = activity;
        this.name = name;
        this.value = value;
    }

    @Override
    public void a() {
        try {
            activity.addContact(name, value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
