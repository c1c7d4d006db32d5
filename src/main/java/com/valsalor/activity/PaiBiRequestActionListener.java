/*
 * Click listener that calls submitRequest on the PaiBi request screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class PaiBiRequestActionListener implements View.OnClickListener {
    final PersonalPaibiRequestPaiBi_ request;

    PaiBiRequestActionListener(PersonalPaibiRequestPaiBi_ request) {
        this.request = request;
    }

    public void onClick(View v) {
        request.submitRequest();
    }
}
