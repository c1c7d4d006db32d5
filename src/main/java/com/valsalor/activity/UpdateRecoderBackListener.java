/*
 * Click listener that calls back() on the update record screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class UpdateRecoderBackListener implements View.OnClickListener {
    final UpdateRecoder_ recoder;

    UpdateRecoderBackListener(UpdateRecoder_ recoder) {
        this.recoder = recoder;
    }

    public void onClick(View v) {
        recoder.back();
    }
}
