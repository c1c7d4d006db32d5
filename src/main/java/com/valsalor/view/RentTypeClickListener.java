/*
 * Toggles the owning popup's rentType between 1 and 2 when its label is tapped, then dismisses the
 * popup. Any other value is left unchanged.
 */
package com.valsalor.view;

import android.view.View;

class RentTypeClickListener implements View.OnClickListener {
    final RentTypePopup popup;

    RentTypeClickListener(RentTypePopup rentTypePopup) {
        super();
        this.popup = rentTypePopup;
    }

    @Override
    public void onClick(View view) {
        if (popup.rentType == 1) {
            popup.rentType = 2;
        } else if (popup.rentType == 2) {
            popup.rentType = 1;
        }
        popup.dismiss();
    }
}
