package com.valsalor.adapter;

import android.widget.TextView;

/**
 * Holds the title and content views of one UpdateRecoderAdapter row.
 */
class UpdateRecoderViewHolder {
    final UpdateRecoderAdapter adapter;

    UpdateRecoderViewHolder(UpdateRecoderAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;

    TextView contentView;
}
