// Stand-in for the Baidu Map SDK's UiSettings (not served by any registry): which gestures the map accepts.
package com.baidu.mapapi.map;

public final class UiSettings {
	boolean zoomGestures = true, overlookingGestures = true, rotateGestures = true;

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGestures = enabled;
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
		overlookingGestures = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGestures = enabled;
	}
}
