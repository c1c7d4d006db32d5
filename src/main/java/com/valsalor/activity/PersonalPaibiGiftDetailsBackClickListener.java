/*
 * Click listener that forwards every click, whatever the view, to the gift-details activity's back
 * method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaibiGiftDetailsBackClickListener implements View.OnClickListener {
    final PersonalPaibiGiftDetails_ activity;
    PersonalPaibiGiftDetailsBackClickListener(PersonalPaibiGiftDetails_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.back();
    }
}
