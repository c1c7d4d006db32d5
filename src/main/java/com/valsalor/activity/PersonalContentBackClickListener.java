package com.valsalor.activity;

import android.view.View;

class PersonalContentBackClickListener implements View.OnClickListener {

    final PersonalContentActivity_ activity;

    PersonalContentBackClickListener(PersonalContentActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The view is ignored; the back action is left to the activity.
     */
    @Override
    public void onClick(View view_) {
        activity.onBackClick();
    }

}
