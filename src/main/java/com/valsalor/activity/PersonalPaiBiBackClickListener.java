/*
 * Click listener that forwards every click, whatever the view, to the held activity's back method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiBackClickListener implements View.OnClickListener {

    final PersonalPaiBiActivity_ activity;

    PersonalPaiBiBackClickListener(PersonalPaiBiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
