/*
 * Click handler that starts a new thread running PromotionTitleChecker with this listener, the
 * EditText and the house record, so the server check runs off the click thread; each click starts
 * another thread.
 */
package com.valsalor.adapter;

import android.view.View;
import android.widget.EditText;

import com.valsalor.bean.EntityHouseDetail;

class PromotionTitleClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final EditText editText;

    private final EntityHouseDetail detail;

    PromotionTitleClickListener(HouseAdapter adapter, EditText editText, EntityHouseDetail detail) {
        this.adapter = adapter;
        this.editText = editText;
        this.detail = detail;
    }

    public void onClick(View v) {

        new Thread(new PromotionTitleChecker(this, editText, detail)).start();
    }
}
