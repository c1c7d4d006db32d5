package com.valsalor.view.parallaxcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页布局中每个视图创建后调用
 */
public interface ParallaxViewFactory {

	/**
	 * This returns the view to use, which can be the same one passed in, possibly changed.
	 */
	View createView(View view, Context context, AttributeSet attrs);
}
