/*
 * Click listener that forwards every click, whatever the view, to the activity's goBack method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalPaibiFriendClickListener implements View.OnClickListener {
    final PersonalPaibiFriend_ activity;
    PersonalPaibiFriendClickListener(PersonalPaibiFriend_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
