package com.valsalor.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Hands each change of the total price to priceEdit(TextView), which works out the unit price.
 */
class PriceTextWatcher implements TextWatcher {

    final AddHousePhotoActivity_ activity;
    /**
     * The watched field itself is passed on, not s, so priceEdit reads it directly.
     */
    private final TextView textView;

    PriceTextWatcher(AddHousePhotoActivity_ addhousephotoactivity_, TextView textview) {
        activity = addhousephotoactivity_;
        textView = textview;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every edit, so the unit price follows each keystroke.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.priceEdit(textView);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
