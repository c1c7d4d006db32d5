package com.valsalor.activity;

import android.view.View;

class PersonalContentNumTabClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    PersonalContentNumTabClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; switching tabs is handled by onNumTabClick.
     */
    @Override
    public void onClick(View view_) {
        activity.onNumTabClick();
    }

}
