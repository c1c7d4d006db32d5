/*
 * Click listener that forwards every click to the item's pai_msg_item_line method, whichever view
 * was clicked.
 */
package com.valsalor.view.view;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener {
    final MessageItem_ mItem;

    MessageItemClickListener(MessageItem_ item) {
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        mItem.pai_msg_item_line();
    }
}
