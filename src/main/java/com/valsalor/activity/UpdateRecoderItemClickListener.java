/*
 * Looks up the clicked row's item in the list adapter, casts it to UpdataVersion and passes it to
 * onVersionSelected; an item of another type throws ClassCastException.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valsalor.bean.UpdataVersion;

@SuppressWarnings("all")
class UpdateRecoderItemClickListener implements AdapterView.OnItemClickListener {
    final UpdateRecoder_ recoder;

    UpdateRecoderItemClickListener(UpdateRecoder_ recoder) {
        this.recoder = recoder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UpdataVersion version = (UpdataVersion) ((Adapter) parent.getAdapter()).getItem(position);
        recoder.onVersionSelected(version);
    }
}
