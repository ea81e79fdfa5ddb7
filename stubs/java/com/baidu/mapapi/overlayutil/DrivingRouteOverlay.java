// Stand-in for the Baidu map SDK's sample overlayutil DrivingRouteOverlay: shows one driving route.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends OverlayManager {
    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        routeLine = line;
    }
}
