/*
 * Click listener that calls back() on the PaiBi request screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class PaiBiRequestBackListener implements View.OnClickListener {
    final PersonalPaibiRequestPaiBi_ request;

    PaiBiRequestBackListener(PersonalPaibiRequestPaiBi_ request) {
        this.request = request;
    }

    public void onClick(View v) {
        request.back();
    }
}
