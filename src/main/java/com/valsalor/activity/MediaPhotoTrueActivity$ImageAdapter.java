/*
 * Supplies the preview strip with one ImageView per bitmap in the shared AppConfig list, sized
 * from the screen dimensions the owning activity stores statically.
 */
package com.valsalor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valsalor.http.AppConfig;

public class MediaPhotoTrueActivity$ImageAdapter extends BaseAdapter{
	private Context mContext;
	ImageView imageView = null;
	final MediaPhotoTrueActivity activity;

	public MediaPhotoTrueActivity$ImageAdapter(MediaPhotoTrueActivity activity, Context context) {
		super();
		this.activity = activity;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return AppConfig.bitmapList.size();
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
		// Builds a new view on every call and ignores convertView; the field only keeps the latest
		// one.
		imageView = new ImageView(mContext);
		// activity.bitmaps refers to the same list after initialize, so the modulo changes
		// nothing: with 5 bitmaps, position 3 % 5 = 3.
		imageView.setImageBitmap(AppConfig.bitmapList.get(position % activity.bitmaps.size()));
		imageView.setAdjustViewBounds(true);  
		activity.galleryParams = new Gallery.LayoutParams(MediaPhotoTrueActivity.screenWidth / 4, MediaPhotoTrueActivity.screenHeight/14);
		imageView.setLayoutParams(activity.galleryParams);
		return imageView;
	}
}
