package com.valsalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yipai.realestate.R;

/**
 * 房间数弹出列表：第position行即房间数position（0-9）
 */
public class NumberAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public NumberAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		// Fixed at ten rows, and the position is also the value, so getItem returns an Integer
		// from 0 to 9.
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NumberViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so layout params on the item XML root are not applied.
			convertView = inflater.inflate(R.layout.number_selector_item, null);
			holder = new NumberViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.number_item_text);
			convertView.setTag(holder);
		} else {
			holder = (NumberViewHolder) convertView.getTag();
		}
		// Set on every call because recycled rows still hold their old number.
		holder.label.setText(String.valueOf(position));
		return convertView;
	}
}
