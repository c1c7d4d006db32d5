package com.valsalor.activity;

import android.view.View;

class PersonalContentRendTabClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    PersonalContentRendTabClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; switching tabs is handled by onRendTabClick.
     */
    @Override
    public void onClick(View view_) {
        activity.onRendTabClick();
    }

}
