/*
 * Fills a list view with one row per size entry, where each map gives a width under the key "wide"
 * and a height under "height". Rows are reused through a holder stored as the view tag, so
 * inflation and view lookup happen only for new rows.
 */
package com.valsalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PixlesAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Integer>> listRecSize = new ArrayList<Map<String, Integer>>();

	public PixlesAdapter(List<Map<String, Integer>> listRecSize,
			LayoutInflater inflater) {
		// The caller's list is held by reference in place of the empty default, so later changes
		// to it show after a data refresh.
		this.listRecSize = listRecSize;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return listRecSize.size();
	}

	@Override
	public Object getItem(int position) {
		return listRecSize.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PixelItemHolder holder = null;
		if (convertView == null) {
			holder = new PixelItemHolder(this);
			convertView = inflater.inflate(
					R.layout.pai_media_set_pixles_item, null);
			holder.wideText = (TextView) convertView
					.findViewById(R.id.pai_set_pixels_item_wide);
			holder.heightText = (TextView) convertView
					.findViewById(R.id.pai_set_pixels_item_height);
			convertView.setTag(holder);
		} else {
			holder = (PixelItemHolder) convertView.getTag();
		}
		// A missing key yields a null Integer, which String.valueOf prints as "null"; 宽 and 高
		// label width and height.
		holder.wideText.setText("宽:" + String.valueOf(listRecSize.get(position).get("wide")));
		holder.heightText.setText("高:" + String.valueOf(listRecSize.get(position).get("height")));

		return convertView;
	}
}
