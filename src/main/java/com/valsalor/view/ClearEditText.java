package com.valsalor.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框:有焦点且有内容时右侧显示清除图标,点击图标清空内容
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout's drawableRight is the icon; without one the platform's clear icon is used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
			// A drawable taken from resources has no bounds, and setCompoundDrawables needs them,
			// so it is sized to a text-size square.
			clearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
		}
		setClearIconVisible(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tap counts only between the start of the right drawable area and the right padding.
		// For example, with width 300, padding 10 and a 40 px icon, x must fall between 250 and
		// 290.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()
				&& event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		// The touch still goes to super, so focus and cursor handling continue as usual.
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		setClearIconVisible(hasFocus() && text.length() > 0);
	}

	// The superclass constructor sets the text before clearDrawable is assigned; nothing changes then.
	private void setClearIconVisible(boolean visible) {
		if (clearDrawable != null) {
			Drawable[] drawables = getCompoundDrawables();
			setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
		}
	}
}
