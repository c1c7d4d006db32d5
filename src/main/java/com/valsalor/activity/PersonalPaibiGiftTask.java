package com.valsalor.activity;

import org.androidannotations.a.c;

/**
 * Background task that finishes the gift screen with success once the task runs.
 */
@SuppressWarnings("all")
class PersonalPaibiGiftTask extends c {
    final PersonalPaibiGiftPaiBi_ gift;

    /**
     * The id, delay and serial values are passed unchanged to the base task.
     */
    PersonalPaibiGiftTask(PersonalPaibiGiftPaiBi_ gift, String id, int delay, String serial) {
        super(id, delay, serial);
        this.gift = gift;
    }

    /**
     * Any failure is routed to the default uncaught-exception handler, so it still reaches the
     * app's global handler.
     */
    @Override
    public void a() {
        try {
            gift.finishWithSuccess();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
