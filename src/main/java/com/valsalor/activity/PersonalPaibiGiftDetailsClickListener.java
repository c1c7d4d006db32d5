/*
 * Click listener that forwards every click, whatever the view, to the gift-details activity's
 * sendGift method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaibiGiftDetailsClickListener implements View.OnClickListener {
    final PersonalPaibiGiftDetails_ activity;

    PersonalPaibiGiftDetailsClickListener(PersonalPaibiGiftDetails_ activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendGift();
    }
}
