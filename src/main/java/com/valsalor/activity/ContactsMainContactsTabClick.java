package com.valsalor.activity;

import android.view.View;

class ContactsMainContactsTabClick implements View.OnClickListener {

    final PersonalContactsMainActivity_ activity;

    ContactsMainContactsTabClick(PersonalContactsMainActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Ignores which view was clicked; each click calls pai_contacts_text on the activity.
     */
    @Override
    public void onClick(View view_) {
        activity.pai_contacts_text();
    }

}
