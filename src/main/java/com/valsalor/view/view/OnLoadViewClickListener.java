/*
 * Single-method callback that receives the view that was clicked.
 */
package com.valsalor.view.view;

import android.view.View;

public interface OnLoadViewClickListener {
    void onLoadViewClick(View view);
}
