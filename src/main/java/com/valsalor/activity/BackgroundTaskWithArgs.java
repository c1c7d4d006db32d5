/*
 * Runs a deferred addContact call on the activity with the captured name and value, as a task that
 * BackgroundExecutor schedules by its id, delay and tag.
 */
package com.valsalor.activity;

import org.androidannotations.api.BackgroundExecutor;

class BackgroundTaskWithArgs extends BackgroundExecutor.Task {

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
    public void execute() {
        try {
            activity.addContact(name, value);
        } catch (Throwable e) {
            // Anything thrown by addContact is passed to the process-wide default handler for the
            // current thread, so the executor does not silently swallow it.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
