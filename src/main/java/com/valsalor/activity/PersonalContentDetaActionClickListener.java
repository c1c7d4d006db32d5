/*
 * Click listener that ignores which view was pressed and forwards every click to the held
 * activity's onRefreshClick.
 */
package com.valsalor.activity;

import android.view.View;

class PersonalContentDetaActionClickListener implements View.OnClickListener {
    final PersonalContentDetaActivity_ activity;
    PersonalContentDetaActionClickListener(PersonalContentDetaActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onRefreshClick();
    }
}
