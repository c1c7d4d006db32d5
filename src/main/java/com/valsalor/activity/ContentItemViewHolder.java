/*
 * Holds the child views of one inflated list row, so a recycled row can be rebound without
 * repeating findViewById; PersonalContentAdapter creates it and stores it as the row's tag.
 */
package com.valsalor.activity;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ContentItemViewHolder {

    final PersonalContentActivity activity;

    HorizontalScrollView scrollView;
    LinearLayout line;
    TextView deleteButton;
    TextView houseName;
    TextView homeName;
    TextView prompt;
    ImageView hasNew;

    ContentItemViewHolder(PersonalContentActivity activity) {
        this.activity = activity;
    }

}
