package com.valsalor.view.parallaxcontainer;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 让此上下文加载的布局经过 ParallaxViewFactory
 */
public class ParallaxContextWrapper extends ContextWrapper {

	private final ParallaxViewFactory[] factories;
	private LayoutInflater inflater;

	public ParallaxContextWrapper(Context base, ParallaxViewFactory... factories) {
		super(base);
		this.factories = factories;
	}

	@Override
	public Object getSystemService(String name) {
		if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
			return super.getSystemService(name);
		}
		if (inflater == null) {
			// The inflater is cloned once and cached, so all inflation through this context shares
			// one factory chain.
			inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
			inflater.setFactory2(new LayoutInflater.Factory2() {
				@Override
				public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
					// The parent is not passed on to the factories.
					return onCreateView(name, context, attrs);
				}

				@Override
				public View onCreateView(String name, Context context, AttributeSet attrs) {
					View view = null;
					try {
						// Names without a dot are platform widgets; names with a dot are full
						// class names.
						view = name.indexOf('.') == -1 ? createBuiltIn(name, attrs) : inflater.createView(name, null, attrs);
					} catch (ClassNotFoundException e) {
						// Returning null lets the inflater create the view itself.
						return null;
					}
					for (ParallaxViewFactory factory : factories) {
						// Each factory receives the previous factory's result, in array order.
						view = factory.createView(view, context, attrs);
					}
					return view;
				}
			});
		}
		return inflater;
	}

	private View createBuiltIn(String name, AttributeSet attrs) throws ClassNotFoundException {
		// The packages are tried in this order, so "View" resolves in android.view and "WebView"
		// in android.webkit.
		for (String prefix : new String[] { "android.widget.", "android.view.", "android.webkit." }) {
			try {
				return inflater.createView(name, prefix, attrs);
			} catch (ClassNotFoundException e) {
				// 尝试下一个包
			}
		}
		throw new ClassNotFoundException(name);
	}
}
