package com.valsalor.view;

import android.content.Context;
import android.widget.Gallery;

/**
 * 照片选择页的画廊
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		// With only this constructor, the view cannot be inflated from XML, which needs a
		// (Context, AttributeSet) constructor.
		super(context);
	}
}
