/*
 * Runs the gift screen's base balance load as an AndroidAnnotations background task, passing id,
 * delay and serial through to the executor's Task.
 */
package com.valsalor.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the gift screen's base loadPaiBi (the giftable balance).
 */
@SuppressWarnings("all")
class PersonalPaibiGiftTask extends BackgroundExecutor.Task {
    final PersonalPaibiGiftPaiBi_ gift;

    PersonalPaibiGiftTask(PersonalPaibiGiftPaiBi_ gift, String id, int delay, String serial) {
        super(id, delay, serial);
        this.gift = gift;
    }

    @Override
    public void execute() {
        try {
            gift.runSuperLoadPaiBi();
        } catch (Throwable e) {
            // Any throwable, errors included, is handed to the default uncaught-exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
