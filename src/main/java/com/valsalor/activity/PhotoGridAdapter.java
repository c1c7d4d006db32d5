/*
 * Feeds the activity's bitmaps list into a grid of square ImageViews and marks the one at
 * selectedIndex with padding and a blue background. Each cell gets a PhotoItemClickListener that
 * sets selectedIndex and redraws the grid, which moves the marking to the tapped photo. Count and
 * items are read from the list on each call, so they follow the activity's list after
 * notifyDataSetChanged.
 */
package com.valsalor.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class PhotoGridAdapter extends BaseAdapter {
	final MediaPhotoShowActivity activity;
	PhotoGridAdapter(MediaPhotoShowActivity activity) { this.activity = activity; }

	@Override
	public int getCount() { return activity.bitmaps.size(); }

	@Override
	public Object getItem(int position) { return activity.bitmaps.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(activity);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Cells are square with a side of half the screen width minus 15 px: a screenWidth of
			// 1080 gives 525.
			int width = (MediaPhotoShowActivity.screenWidth / 2) - 15;
			params.height = width;
			params.width = width;
		} else {
			imageView = (ImageView) convertView;
		}
		// Padding and background are reset on every bind because a recycled view may still carry
		// the selected look.
		imageView.setPadding(0, 0, 0, 0);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setImageBitmap(activity.bitmaps.get(position));
		if (activity.selectedIndex == position) {
			imageView.setPadding(10, 10, 10, 10);
			imageView.setBackgroundColor(Color.parseColor("#2ab2df"));
		}
		// A new listener is set on each bind so a recycled view reports its current position, not
		// an old one.
		imageView.setOnClickListener(new PhotoItemClickListener(this, position));
		return imageView;
	}
}
