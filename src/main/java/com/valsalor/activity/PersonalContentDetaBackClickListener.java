/*
 * Click listener that forwards every click, whatever the view, to the held activity's back method.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalContentDetaBackClickListener implements View.OnClickListener {
    final PersonalContentDetaActivity_ activity;
    PersonalContentDetaBackClickListener(PersonalContentDetaActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.back();
    }
}
