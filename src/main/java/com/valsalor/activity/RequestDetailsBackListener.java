/*
 * Click listener that calls back() on the request details screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class RequestDetailsBackListener implements View.OnClickListener {
    final PersonalPaibiRequestDetails_ details;

    RequestDetailsBackListener(PersonalPaibiRequestDetails_ details) {
        this.details = details;
    }

    public void onClick(View v) {
        details.back();
    }
}
