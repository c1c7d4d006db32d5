/*
 * Dialog cancel listener bound to a PersonalPaibiFriend activity; its onCancel body is empty, so
 * cancelling changes no state.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class PersonalPaibiFriendCancelListener implements DialogInterface.OnCancelListener {
    final PersonalPaibiFriend friendActivity;

    PersonalPaibiFriendCancelListener(PersonalPaibiFriend friendActivity){
        this.friendActivity=friendActivity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
