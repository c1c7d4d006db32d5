package com.valsalor.activity;

/**
 * Runnable that hands control to the gift screen's giving step, for posting to a thread or
 * handler.
 */
@SuppressWarnings("all")
class PersonalPaibiGiftRunnable implements Runnable {
    final PersonalPaibiGiftPaiBi_ gift;

    PersonalPaibiGiftRunnable(PersonalPaibiGiftPaiBi_ gift) {
        this.gift = gift;
    }

    public void run() {
        gift.PaiBiGiving();
    }
}
