package com.valsalor.activity;

class PersonalPaibiGiftPaiBiRunnable implements Runnable {
    final PersonalPaibiGiftPaiBi_ activity;
    PersonalPaibiGiftPaiBiRunnable(PersonalPaibiGiftPaiBi_ activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Loads the friend list when the task is run.
        activity.loadFriend();
    }
}
