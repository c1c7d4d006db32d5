/*
 * Click listener that forwards every click to the item's div_layouy_yourself method, whichever
 * view was clicked.
 */
package com.valsalor.view.view;

import android.view.View;

class MessageShowItemYourselfClickListener implements View.OnClickListener {
    final MessageShowItem_ mItem;

    MessageShowItemYourselfClickListener(MessageShowItem_ item_) {
        mItem = item_;
    }

    @Override
    public void onClick(View view) {
        mItem.div_layouy_yourself();
    }
}
