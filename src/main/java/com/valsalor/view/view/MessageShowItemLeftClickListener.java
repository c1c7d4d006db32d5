/*
 * Click listener that forwards every click to the item's pai_msg_show_item_left method, whichever
 * view was clicked.
 */
package com.valsalor.view.view;

import android.view.View;

class MessageShowItemLeftClickListener implements View.OnClickListener {
    final MessageShowItem_ mItem;

    MessageShowItemLeftClickListener(MessageShowItem_ item_) {
        mItem = item_;
    }

    @Override
    public void onClick(View v) {
        mItem.pai_msg_show_item_left();
    }
}
