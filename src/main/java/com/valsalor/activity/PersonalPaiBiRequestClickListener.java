/*
 * Click listener that forwards every click, whatever the view, to the held activity's
 * onRequestClick method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiRequestClickListener implements View.OnClickListener{
    final PersonalPaiBiActivity_ activity;
    PersonalPaiBiRequestClickListener(PersonalPaiBiActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onRequestClick();
    }
}
