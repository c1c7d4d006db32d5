/*
 * Click listener that forwards every click, whatever the view, to the held activity's onBillClick
 * method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiBillClickListener implements View.OnClickListener {
    final PersonalPaiBiActivity_ activity;

    PersonalPaiBiBillClickListener(PersonalPaiBiActivity_ activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBillClick();
    }
}
