package com.valsalor.view.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XListView的底部加载栏:状态0普通、1松开加载、2加载中。bottomMargin随上拉增长
 */
public class XListViewFooter extends LinearLayout {

	private final LinearLayout contentView;
	private final ProgressBar progressBar;
	private final TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		contentView = new LinearLayout(context);
		contentView.setGravity(Gravity.CENTER);
		// This is 10 dp in pixels; at density 2.0 it gives 20 px.
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		contentView.setPadding(padding, padding, padding, padding);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		hintView = new TextView(context);
		contentView.addView(progressBar);
		contentView.addView(hintView);
		addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setState(0);
	}

	public void setState(int state) {
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		// Any state other than 1 or 2 shows the normal hint.
		hintView.setText(state == 1 ? "松开载入更多" : state == 2 ? "正在加载..." : "查看更多");
	}

	public void setBottomMargin(int height) {
		// A negative height is ignored and leaves the current margin in place.
		if (height < 0) {
			return;
		}
		// The cast holds because contentView was added with LinearLayout.LayoutParams in the
		// constructor.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) contentView.getLayoutParams()).bottomMargin;
	}

	/**
	 * 隐藏,不占高度
	 */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		// The height is set to 0 along with GONE, and show() restores both.
		lp.height = 0;
		contentView.setLayoutParams(lp);
		contentView.setVisibility(View.GONE);
	}

	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
		contentView.setVisibility(View.VISIBLE);
	}
}
