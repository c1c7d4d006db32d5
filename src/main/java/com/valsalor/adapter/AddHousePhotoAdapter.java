/*
 * Adapter that shows house-type option strings as selectable tabs. The entry at index houseType is
 * drawn in the selected style and all others in the normal style.
 */
package com.valsalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yipai.realestate.R;

public class AddHousePhotoAdapter extends BaseAdapter {
    Context context;
    String[] houseTypeSelect;
    /**
     * Index of the highlighted option. A value outside 0..length-1, such as -1, leaves every
     * option unselected.
     */
    int houseType;
    private LayoutInflater inflater;


    public AddHousePhotoAdapter(Context context, String[] houseTypeSelect, int houseType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.houseTypeSelect = houseTypeSelect;
        this.houseType = houseType;
    }

    @Override

    public int getCount() {
        return houseTypeSelect.length;
    }

    @Override
    public Object getItem(int arg0) {
        return houseTypeSelect[arg0];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // Each call inflates a fresh row and ignores convertView, so styling never carries over
        // from a recycled view.
        View view = inflater.inflate(R.layout.item_house, null);
        TextView describeTV = (TextView) view.findViewById(R.id.tx_pop_rent);
        describeTV.setText(houseTypeSelect[arg0]);
        if (arg0 == houseType) {

            describeTV.setBackgroundResource(R.drawable.switch_selected);
            describeTV.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            describeTV.setBackgroundResource(R.drawable.switch_normal);
            describeTV.setTextColor(context.getResources().getColor(R.color.activity_tab_pernol_color));
        }
        return view;
    }

    /**
     * Redraws the list so the highlight moves at once, for example from option 0 to option 2.
     */
    public void setHouseType(int houseType) {
        this.houseType = houseType;
        notifyDataSetChanged();
    }


}
