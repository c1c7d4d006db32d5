package com.valsalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

/**
 * 地图缩放按钮:放大/缩小,到达最大或最小级别时对应按钮不可点
 */
public class BaiduMapZoomControlsView extends LinearLayout implements View.OnClickListener {

	private Button zoomInButton;
	private Button zoomOutButton;
	private BaiduMap baiduMap;

	public BaiduMapZoomControlsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		zoomInButton = new Button(context);
		zoomInButton.setText("+");
		zoomInButton.setOnClickListener(this);
		addView(zoomInButton);
		zoomOutButton = new Button(context);
		zoomOutButton.setText("-");
		zoomOutButton.setOnClickListener(this);
		addView(zoomOutButton);
	}

	public void setMapView(MapView mapView) {
		baiduMap = mapView.getMap();
		// This replaces any status-change listener previously set on this map.
		baiduMap.setOnMapStatusChangeListener(new MapStatusZoomListener(this));
		controlZoomShow();
	}

	@Override
	public void onClick(View view) {
		// Clicks before setMapView are ignored.
		if (baiduMap == null) {
			return;
		}
		if (view == zoomInButton) {
			baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
		} else if (view == zoomOutButton) {
			baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
		}
		controlZoomShow();
	}

	/**
	 * 按当前级别设置放大、缩小按钮是否可用
	 */
	public void controlZoomShow() {
		// This must run only after setMapView, because baiduMap is null before that.
		float zoom = baiduMap.getMapStatus().zoom;
		// At the maximum level "+" is disabled, and at the minimum level "-" is disabled.
		zoomInButton.setEnabled(zoom < baiduMap.getMaxZoomLevel());
		zoomOutButton.setEnabled(zoom > baiduMap.getMinZoomLevel());
	}
}
