/*
 * Click listener that forwards every click, whatever the view, to the held success activity's back
 * method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiTrueSuccessBackClickListener implements View.OnClickListener {
    final PersonalPaiBiTrueSuccessActivity_ activity;
    PersonalPaiBiTrueSuccessBackClickListener(PersonalPaiBiTrueSuccessActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.back();
    }
}
