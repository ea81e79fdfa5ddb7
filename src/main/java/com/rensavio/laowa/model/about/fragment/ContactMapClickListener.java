/*
 * Opens MapActivity when any point on the contact map is tapped. Taps on points of interest are
 * reported as not handled.
 */
package com.rensavio.laowa.model.about.fragment;

import android.content.Intent;

import com.rensavio.laowa.map.MapActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图点击控制监听器
 */
class ContactMapClickListener implements BaiduMap.OnMapClickListener {

	final ContactUsFragment fragment;
	
	ContactMapClickListener(ContactUsFragment fragment) {
		this.fragment = fragment;
	}
	
	// 点击地图时执行
	@Override
	public void onMapClick(LatLng latLng) {
		Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
		fragment.startActivity(intent);
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false marks the point-of-interest tap as not handled here.
		return false;
	}
}
