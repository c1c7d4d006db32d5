/*
 * Popup showing a single rent-type label. showAsType stores the type, labels it, and opens the
 * popup directly under an anchor view at the anchor's size. Tapping the label lets
 * RentTypeClickListener flip rentType between 1 and 2 and close the popup, so callers read the new
 * value from the public rentType field.
 */
package com.valsalor.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yipai.realestate.R;

public class RentTypePopup extends PopupWindow {
    public int rentType;

    private View popupView;
    private TextView typeText;

    public RentTypePopup(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.pop_house, null);
        typeText = (TextView) popupView.findViewById(R.id.tx_pop_rent);
        typeText.setOnClickListener(new RentTypeClickListener(this));

        setBackgroundDrawable(null);
        setContentView(popupView);
        setFocusable(true);
        update();
    }
    public void showAsType(View view, int type) {
        rentType=type;
        // Type 1 shows the shared-rent label and type 2 the whole-flat label; any other type keeps
        // the label text from the previous call.
        if(rentType==1){
            typeText.setText("合租");
        }else if(rentType==2){
            typeText.setText("整租");
        }
        this.setWidth(view.getWidth());
        this.setHeight(view.getHeight());
        this.showAsDropDown(view, 0, 0);
    }

}
