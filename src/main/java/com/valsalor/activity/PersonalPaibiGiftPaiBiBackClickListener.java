/*
 * Click listener that forwards every click, whatever the view, to the gift activity's back method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaibiGiftPaiBiBackClickListener implements View.OnClickListener {
    final PersonalPaibiGiftPaiBi_ activity;

    PersonalPaibiGiftPaiBiBackClickListener(PersonalPaibiGiftPaiBi_ activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.back();
    }
}
