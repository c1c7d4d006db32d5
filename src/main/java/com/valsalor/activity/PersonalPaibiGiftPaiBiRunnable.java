package com.valsalor.activity;

class PersonalPaibiGiftPaiBiRunnable implements Runnable {
    final PersonalPaibiGiftPaiBi_ activity;
    PersonalPaibiGiftPaiBiRunnable(PersonalPaibiGiftPaiBi_ activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Runs the base updateBalance on the main thread.
        activity.runSuperUpdateBalance();
    }
}
