/*
 * Click listener that forwards every click, whatever the view, to the held activity's onGiftClick
 * method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiGiftClickListener implements View.OnClickListener {
    final PersonalPaiBiActivity_ activity;
    PersonalPaiBiGiftClickListener(PersonalPaiBiActivity_ activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onGiftClick();
    }
}
