/*
 * Click listener that forwards every click, whatever the view, to the held activity's
 * onRechargeClick method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaiBiRechargeClickListener implements View.OnClickListener{
    final PersonalPaiBiActivity_ activity;
    PersonalPaiBiRechargeClickListener(PersonalPaiBiActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onRechargeClick();
    }
}
