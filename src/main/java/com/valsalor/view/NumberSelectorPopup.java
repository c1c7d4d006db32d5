/*
 * Builds a focusable popup holding a list of numbers backed by NumberAdapter. Taps on a row go to
 * NumberItemClickListener, which updates the given selector and calls hidePopup. showBelow anchors
 * the popup under a view.
 */
package com.valsalor.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valsalor.adapter.NumberAdapter;
import com.valsalor.utils.ScreenUtils;
import com.yipai.realestate.R;

public class NumberSelectorPopup extends PopupWindow {

	private View popupView;
	private ListView numberList;
	private NumberAdapter adapter;
	
	public NumberSelectorPopup(final Activity context,NumberSelector selector) {
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView=inflater.inflate(R.layout.number_selector_pop, null);
		numberList=(ListView) popupView.findViewById(R.id.number_selector);		
		adapter=new NumberAdapter(inflater);
		numberList.setAdapter(adapter);
		numberList.setOnItemClickListener(new NumberItemClickListener(this,selector));
		setBackgroundDrawable(null);
		// 设置PopupWindow的宽度和高度
        setWidth(ScreenUtils.convertDpToPixel(context, 90.0F));
        // Height keeps a 307:177 ratio to the 90 dp width, and multiplying before dividing limits
        // truncation: 270 px wide gives 270*307/177 = 468 px.
        setHeight(ScreenUtils.convertDpToPixel(context, 90.0F)*307/177);
		setContentView(popupView);
		setFocusable(true);
		
		update();
	}
	/**
	 * 隐藏popupupWindow
	 */
	public void hidePopup(){
		dismiss();
	}
	/**
	 * 在某个view底下显示
	 * @param view 
	 */
	public void showBelow(View view){
		// The -5 px y offset pulls the popup up so it overlaps the anchor's bottom edge.
		showAsDropDown(view, 0, -5);
	}
}
