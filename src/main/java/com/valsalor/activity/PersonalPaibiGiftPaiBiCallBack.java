/*
 * Callback for the gift send; onError and onSuccess both call finishWithSuccess, so the screen
 * closes the same way whatever the outcome, and progress updates are ignored.
 */
package com.valsalor.activity;

import com.easemob.EMCallBack;

class PersonalPaibiGiftPaiBiCallBack implements EMCallBack {
    final PersonalPaibiGiftPaiBi activity;

    PersonalPaibiGiftPaiBiCallBack(PersonalPaibiGiftPaiBi activity) {
        this.activity=activity;
    }
    @Override
    public void onError(int code, String message) {

        activity.finishWithSuccess();
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {

        activity.finishWithSuccess();

    }

}
