/*
 * Shows the contact tab with three parts: a WebView loaded with a local HTML string, eight contact
 * lines built from string resources, and a map with a marker at a fixed point. Some contact lines
 * contain clickable parts. Map lifecycle calls are forwarded from onResume, onPause and
 * onDestroyView. Links in the WebView go through ContactWebViewClient, and map taps go through
 * ContactMapClickListener. loadData sends a detail request whose response ContactResponseListener
 * loads into webView.
 */
package com.rensavio.laowa.model.about.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 联系我们Fragment
 */
public class ContactUsFragment extends CommonFragment {

	// 关于我们详细项目一览
	private int[] infoResIds = {
				R.string.contact_company,
				R.string.contact_address,
				R.string.contact_hotline,
				R.string.contact_tel,
				R.string.contact_mobile,
				R.string.contact_fax,
				R.string.contact_web,
				R.string.contact_taobao
			};
	
	/**
	 * 地图組件
	 */
	private MapView mapView;
	private LocationClient locationClient;
	
	/**
	 * 标记图标
	 */
	private BitmapDescriptor markerIcon;
	
	/**
	 * 百度地图类
	 */
	private BaiduMap baiduMap;
	/**
	 * Package-visible so ContactResponseListener can load server HTML into it.
	 */
	WebView webView;
	String html = null;
	private String articleId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_about_detail, container, false);
		return fragmentView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		// The map view is destroyed before super runs. The marker icon is recycled only
		// afterwards, once the map that drew it is gone.
		mapView.onDestroy();
		super.onDestroyView();
		
		// 释放图标
        markerIcon.recycle();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	/**
	 * Assigns mapView, baiduMap and markerIcon, which onResume, onPause and onDestroyView all use,
	 * so these lifecycle calls depend on this method having run from onViewCreated.
	 */
	private void bindViews(View view) {
		webView = (WebView)view.findViewById(R.id.about_detail_web);
		// Shows the local contact text at once, before any server data exists.
		webView.loadDataWithBaseURL(null, getActivity().getResources().getString(R.string.contact_text), "text/html", "UTF-8", null);
		// 构造关于我们的项目
		LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.about_lin);
		// The bound of 8 matches the eight entries in infoResIds. Lines are added to the layout in
		// array order.
		for (int i= 0; i < 8; i++) {
		 
			String content = getActivity().getResources().getString(infoResIds[i]);
			TextView textView = new TextView(getActivity());
			// Indexes 2 to 4 (hotline, tel, mobile) get a clickable span from offset 3 to the end
			// of the text; for example, text 12 characters long gets span 3..12. Index 7 starts at
			// offset 5 and index 6 at offset 3. The last argument, 0, 1 or 2, is passed through to
			// AppUtils.buildClickableText and differs for each branch.
			if (i > 1 && i < 5) {//具体的电话号码
				textView.setText(AppUtils.buildClickableText(getActivity(), content, 3, content.length(), Color.BLUE, 0));
			}else if(i == 7){//淘宝
				textView.setText(AppUtils.buildClickableText(getActivity(), content, 5, content.length(), Color.BLUE, 1));
			} else if (i == 6) {//具体的官网
				textView.setText(AppUtils.buildClickableText(getActivity(), content, 3, content.length(), Color.BLUE, 2));
			}else {
				// Indexes 0, 1 and 5 (company, address, fax) are plain text set straight from the
				// resource id.
				textView.setText(infoResIds[i]);
			}
			// LinkMovementMethod makes the clickable spans react to taps. It is set on the plain
			// lines too, where it has no spans to act on.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			textView.setTextSize(16);
			infoLayout.addView(textView);
			
		}
		
		mapView = (MapView) view.findViewById(R.id.about_map);
		baiduMap = mapView.getMap();
		// Fixed marker position, latitude first and then longitude. The same point is also the
		// target of the camera move below.
		LatLng latLng = new LatLng(31.941376, 117.285939); 
		
		// Kept in a field so onDestroyView can recycle it.
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_big);
		
		// 确定标记点
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon);
        baiduMap.addOverlay(markerOptions);
        
        // 地图向地图中心移动
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, baiduMap.getMaxZoomLevel() - 2);
        // Moves to the marker at two levels below the map's maximum zoom; for example, a maximum
        // of 19 gives 17.
        baiduMap.animateMapStatus(msu);

		// 设置地图点击监听器
		baiduMap.setOnMapClickListener(new ContactMapClickListener(this));

		// 页面只有链接，由ContactWebViewClient处理，不运行脚本
		webView.getSettings().setJavaScriptEnabled(false);

		// Installed after JavaScript is switched off. tel: links and onMapClick links are then
		// handled by ContactWebViewClient instead of the WebView.
		webView.setWebViewClient(new ContactWebViewClient(this));

		((TextView)view.findViewById(R.id.about_text)).setText(R.string.contact_text);
		
	}
	
	/**
	 * The same detail request the other tabs send, with results going to ContactResponseListener
	 * and ContactUsErrorListener.
	 */
	@Override
	public void loadData() {

		HttpRequest request = new HttpRequest();
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://app.shop.example/shop/mobile/index.php?m=default&c=appuser&a=xiang");
		builder.addKey("articleid").addValue(articleId);
		request.setUrlBuilder(builder);
		request.usePost();
		request.setParserName(JsonResultParser.class.getName());
		RequestManager.sendRequest(getActivity(), createSuccessListener(), createErrorListener(), request);

	}

	private Response.Listener<Object> createSuccessListener() {
		return new ContactResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new ContactUsErrorListener(this);
	}

	@Override
	public void onResume() {
		// 在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
		mapView.onResume();
		super.onResume();

	}
	
	@Override
	public void onPause() {
		// 在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
		mapView.onPause();
		super.onPause();
	}
	
}
