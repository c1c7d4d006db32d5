package com.valsalor.activity;

import android.view.View;

/**
 * Holds the activity strongly; the tapped view itself is never read.
 */
class PersonalPaibiGiftPaiBiEClickListener implements View.OnClickListener {
    final PersonalPaibiGiftPaiBi_ activity;
    PersonalPaibiGiftPaiBiEClickListener(PersonalPaibiGiftPaiBi_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Forwards the tap to the activity's gift action.
        activity.onGiftClick();
    }
}
