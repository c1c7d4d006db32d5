/*
 * Handles a tap in the number list. The tapped row's position becomes the selector's number, then
 * the popup closes and the selector's arrow icon goes back to the drop-down image.
 */
package com.valsalor.view;

import android.view.View;
import android.widget.AdapterView;

import com.yipai.realestate.R;

class NumberItemClickListener implements AdapterView.OnItemClickListener
{
	final NumberSelectorPopup popup;
	private final NumberSelector selector;
	
	NumberItemClickListener(NumberSelectorPopup numberSelectorPopup,NumberSelector view)
	{
		super();
		this.popup=numberSelectorPopup;
		this.selector=view;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		selector.setSelectorNumber(position);
		this.popup.hidePopup();
		selector.numberImg.setImageResource(R.drawable.arrow_drop_down);
	}
}
