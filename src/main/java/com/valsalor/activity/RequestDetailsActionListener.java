/*
 * Click listener that calls onDemandClick on the request details screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class RequestDetailsActionListener implements View.OnClickListener {
    final PersonalPaibiRequestDetails_ details;

    RequestDetailsActionListener(PersonalPaibiRequestDetails_ details) {
        this.details = details;
    }

    public void onClick(View v) {
        details.onDemandClick();
    }
}
