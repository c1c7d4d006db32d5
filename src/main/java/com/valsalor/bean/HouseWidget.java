/*
 * Pairs an int number with the NumberSelector it belongs to; the class only stores the reference
 * and never calls the view.
 */
package com.valsalor.bean;

import com.valsalor.view.NumberSelector;

public class HouseWidget {
	private int numid; // 编号

	private NumberSelector view; // 相关的view类

	public HouseWidget() {
	}

	public HouseWidget(int numid, NumberSelector view) {
		super();
		this.numid = numid;
		this.view = view;
	}

	public int getNumid() {
		return numid;
	}

	public NumberSelector getView() {
		return view;
	}

	public void setNumid(int numid) {
		this.numid = numid;
	}

	public void setView(NumberSelector view) {
		this.view = view;
	}
}
