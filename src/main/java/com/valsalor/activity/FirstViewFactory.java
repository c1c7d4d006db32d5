/*
 * Parallax view factory for the first-use screen that returns each view it is given unchanged,
 * adding no custom views.
 */
package com.valsalor.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valsalor.view.parallaxcontainer.ParallaxViewFactory;

class FirstViewFactory implements ParallaxViewFactory{

	final FirstActivity owner;
	FirstViewFactory(FirstActivity context){
		this.owner = context;
	}

	@Override
	public View createView(View view, Context context, AttributeSet attrs) {
		
		return view;
	}

}
