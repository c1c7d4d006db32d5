// Stand-in for the Baidu Map SDK's Overlay (not served by any registry): something placed on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
	final BaiduMap map;
	boolean visible = true;

	Overlay(BaiduMap map) {
		this.map = map;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void remove() {
		map.overlays.remove(this);
	}
}
