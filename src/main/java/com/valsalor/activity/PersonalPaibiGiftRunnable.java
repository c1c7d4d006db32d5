package com.valsalor.activity;

/**
 * Runnable that runs the gift screen's base finishWithSuccess, posted to the main thread.
 */
@SuppressWarnings("all")
class PersonalPaibiGiftRunnable implements Runnable {
    final PersonalPaibiGiftPaiBi_ gift;

    PersonalPaibiGiftRunnable(PersonalPaibiGiftPaiBi_ gift) {
        this.gift = gift;
    }

    public void run() {
        gift.runSuperFinishWithSuccess();
    }
}
