/*
 * Forwards every map status event (start, ongoing change and finish) to the zoom controls view's
 * controlZoomShow, so that method runs at each stage of a pan or zoom.
 */
package com.valsalor.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusZoomListener implements BaiduMap.OnMapStatusChangeListener {
    final BaiduMapZoomControlsView view;

    MapStatusZoomListener(BaiduMapZoomControlsView baiduMapZoomControlsView) {
        view = baiduMapZoomControlsView;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        view.controlZoomShow();
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        view.controlZoomShow();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        view.controlZoomShow();
    }
}
