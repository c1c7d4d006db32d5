package com.valsalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 房间数选择控件：显示当前房间数，点击后由NumberSelectorPopup在numberLine下方弹出数字列表
 */
@EViewGroup(R.layout.number_selector)
public class NumberSelector extends LinearLayout {

	/** 当前房间数 */
	@ViewById(R.id.number_text)
	TextView numberText;

	/** 下拉箭头 */
	@ViewById(R.id.number_img)
	public ImageView numberImg;

	/** 删除房间时显示的标记 */
	@ViewById(R.id.number_del_img)
	public ImageView numberDelImg;

	/** 弹出框的定位线 */
	@ViewById(R.id.number_line)
	public View numberLine;

	private int selectorNumber = 0;

	/**
	 * The child views are bound by the generated NumberSelector_, so layouts must use that class.
	 */
	public NumberSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getSelectorNumber() {
		return selectorNumber;
	}

	/**
	 * numberText is bound only after inflation finishes, so calling this earlier throws.
	 */
	public void setSelectorNumber(int number) {
		selectorNumber = number;
		numberText.setText(String.valueOf(number));
	}
}
