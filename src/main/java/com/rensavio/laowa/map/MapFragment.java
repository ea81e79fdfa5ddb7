/*
 * Shows a Baidu map centered on a fixed coordinate, tracks the device location, and plans bus,
 * walking or driving routes from that location to the fixed point. onCreate starts a
 * LocationClient that reports a fix every 5000 ms to MapEventListener, which stores it in
 * currentLocation once the map view is bound. onViewCreated sets the destination and binds the
 * views through initViews. Until a fix exists, initViews schedules LocationRetryTask, which polls
 * once a second and then calls initViews again. With a fix, initViews starts a reverse geocode
 * that fills city and wires the route buttons; a click starts an asynchronous search whose
 * callback draws the first route.
 */
package com.rensavio.laowa.map;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

public class MapFragment extends CommonFragment {
    /**
     * Static, so every MapFragment instance shares it; here it only runs locationRetry after a
     * one-second delay.
     */
    public static Handler delayHandler = new EmptyHandler();

    /**
     * Umeng page name; onPageStart and onPageEnd must get the same string to pair up.
     */
    private String pageName = MapFragment.class.getSimpleName();

    /**
     * Assigned in onAttach by a cast, so a host other than MapActivity throws ClassCastException.
     */
    private MapActivity activity;
    View rootView;

    /**
     * Latest fix from onReceiveLocation; null until a fix arrives after the map view is bound,
     * which initViews and LocationRetryTask poll for.
     */
    MyLocationData currentLocation = null;
    /**
     * Route destination, built from fallbackLocation in initLocation; planRoute uses it as the end
     * node.
     */
    private MyLocationData targetLocation = null;
    /**
     * One object receives location fixes, geocode results, map clicks, button clicks and route
     * results, so all callbacks share this fragment's fields.
     */
    public MapEventListener listener = new MapEventListener();
    public GeoCoder geoCoder = null;
    /**
     * Cleared by the first fix, so only that fix recenters and zooms; later fixes just move the
     * location dot.
     */
    boolean firstFix = true;
    RoutePlanSearch routeSearch = null;
    /**
     * Starts at -2 and is set to -1 by each route callback that draws a route.
     */
    int routeStatus = -2;
    RouteLine selectedRoute = null;
    /**
     * Overlay of the last route drawn; planRoute's baiduMap.clear() wipes the map before a new one
     * replaces it.
     */
    OverlayManager routeOverlay = null;
    boolean useOwnMarkerIcons = false;

    /**
     * Fixed point used both as the initial map center in initViews and as the route destination.
     */
    private Coordinate fallbackLocation;
    private String address;
    /**
     * City of the current location from the reverse geocode; null until that succeeds, and bus
     * search is refused while it is null.
     */
    private String city;

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;

    private ImageView busButton;
    private ImageView driveButton;
    private ImageView walkButton;

    /**
     * A single instance, reposted by LocationRetryTask through this field, so every retry reuses
     * the same runnable.
     */
    Runnable locationRetry = new LocationRetryTask(this);


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MapActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll gives Baidu's own latitude and longitude system, the one the map works in, so
        // fixes need no conversion.
        option.setCoorType("bd09ll");
        // A scan span of 5000 ms makes the client repeat fixes every five seconds rather than
        // deliver just one.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setTimeOut(20000);
        option.setNeedDeviceDirect(false);
        locationClient.setLocOption(option);
        // Fixes can arrive before the view exists; onReceiveLocation drops them while mapView is
        // null.
        locationClient.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the layout holds the map view and the bus, drive and walk
        // buttons used by initViews.
        rootView = inflater.inflate(R.layout.activity_map, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLocation already calls initViews once, so the views are bound twice here; the
        // second call destroys the geocoder and route search of the first.
        initLocation(view);
        initViews(view);
    }

    /**
     * Sets the title and back button, builds targetLocation from the fixed coordinate and binds
     * the views once.
     */
    private void initLocation(View view) {
        setTitleText(R.string.map_title);
        setBackButton(AppConstants.CURRENT_INDEX);

        fallbackLocation = new Coordinate();
        // 31.941376,117.285939
        fallbackLocation.setLatitude(31.941376);
        fallbackLocation.setLongitude(117.285939);
        if(fallbackLocation != null) {
            // Accuracy 0 and direction 100; only latitude and longitude are read later, by
            // planRoute.
            targetLocation = new MyLocationData.Builder()
                .accuracy(0)
                .direction(100)
                .latitude(fallbackLocation.getLatitude())
                .longitude(fallbackLocation.getLongitude()).build();
            initViews(rootView);
        }
    }

    /**
     * Also called from LocationRetryTask once a fix exists; each call destroys the previous
     * GeoCoder and RoutePlanSearch before it creates new ones.
     */
    void initViews(View view) {
        // Buttons are looked up on every call, but get click listeners only once both locations
        // are known.
        driveButton = (ImageView) view.findViewById(R.id.btn_drive);
        walkButton = (ImageView) view.findViewById(R.id.btn_walk);
        busButton = (ImageView)view.findViewById(R.id.btn_bus);
        mapView = (MapView) view.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        try {
            // Recenters on the fixed coordinate at zoom 17 each time this runs, also when it runs
            // again after a fix.
            if(fallbackLocation != null) {
                MapStatus mapStatus = new MapStatus.Builder()
                    .target(new LatLng(fallbackLocation.getLatitude(), fallbackLocation.getLongitude()))
                    .zoom(17).build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                //显示之前控制地图状态的位置
                baiduMap.setMapStatus(mapStatusUpdate);
            }
            // Lets the map draw the data later passed to setMyLocationData in onReceiveLocation.
            baiduMap.setMyLocationEnabled(true);
        } catch(Exception e) {
            e.printStackTrace();
        }

        if(geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(listener);
        baiduMap.setOnMapClickListener(listener);

        if(routeSearch != null) {
            routeSearch.destroy();
        }
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(listener);

        // targetLocation is always set by initLocation first, so this effectively waits on
        // currentLocation alone.
        if(currentLocation != null && targetLocation != null) {
            LatLng ptCenter = new LatLng(currentLocation.latitude, currentLocation.longitude);
            // Asynchronous; onGetReverseGeoCodeResult later fills address and city, which bus
            // routes need.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));


            // Wiring the buttons only here guarantees planRoute never runs with a null
            // currentLocation or targetLocation.
            busButton.setOnClickListener(listener);
            driveButton.setOnClickListener(listener);
            walkButton.setOnClickListener(listener);
        } else {
            // Each call without a fix posts its own retry; the two calls in onViewCreated leave
            // two retries polling, and each calls initViews once a fix exists.
            delayHandler.postDelayed(locationRetry, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // geoCoder, routeSearch, baiduMap and mapView are null if onViewCreated never ran.
        if(geoCoder != null) {
            geoCoder.destroy();
        }
        if(routeSearch != null) {
            routeSearch.destroy();
        }

        // Non-null here since onCreate always creates it; stops the periodic fixes.
        locationClient.stop();
        if(baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }

        if(mapView != null) {
            // Forwards the destroy to the map view, as onPause and onResume do for pause and
            // resume.
            mapView.onDestroy();
        }
        mapView =  null;
        if(baiduMap != null) {
            baiduMap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // mapView is bound in onViewCreated, which runs before the first onResume or onPause, so
        // it is non-null here.
        mapView.onPause();
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes a fixed key-value pair so the saved bundle is never empty; nothing here reads it
        // back.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Transit overlay on baiduMap; its marker getters match those of the driving and walking
     * overlays.
     */
    private class TransitOverlay extends TransitRouteOverlay {

        public TransitOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // With useOwnMarkerIcons false, which nothing here changes, the overlays draw their
            // default start and end markers.
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    private class DrivingOverlay extends DrivingRouteOverlay {
        public DrivingOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartMarker() {
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    private class WalkingOverlay extends WalkingRouteOverlay {
        public WalkingOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useOwnMarkerIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    /**
     * Inner class, so each callback uses the fragment's fields directly; most need initViews to
     * have bound baiduMap and the buttons.
     */
    public class MapEventListener implements View.OnClickListener, BDLocationListener,
        BaiduMap.OnMapClickListener,
        OnGetGeoCoderResultListener, OnGetRoutePlanResultListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Until initViews binds mapView, fixes are dropped and currentLocation stays null,
            // which keeps LocationRetryTask polling.
            if (location == null || mapView == null)
                return;

            // Accuracy comes from the fix radius; direction is fixed at 100.
            currentLocation = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(currentLocation);

            // On the first fix only: animate to the fix, then set zoom 17.
            if (firstFix) {
                firstFix = false;
                MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(u);
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // After the toast the code still enters the try block; a null result makes getLocation
            // throw NullPointerException there, which the catch logs.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            }
            try {
                // Removes every overlay, including a drawn route, before adding the geocode
                // marker.
                baiduMap.clear();
                baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                // %f prints six decimals, e.g. latitude 31.941376 and longitude 117.285939.
                String strInfo = String.format("纬度：%f 经度：%f", result.getLocation().latitude, result.getLocation().longitude);
                Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // As in onGetGeoCodeResult, the toast does not return; a null result throws inside the
            // try, leaving address and city unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            }
            try {
                // Clears overlays and recenters on the geocoded current location.
                baiduMap.clear();
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                address = result.getAddress();
                city = result.getAddressDetail().city;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onClick(View view) {
            // Each case shows the clicked button selected and the other two unselected, then
            // passes the view to planRoute, whose id picks the search.
            switch (view.getId()) {
                case R.id.btn_bus:
                    busButton.setImageResource(R.drawable.map_bus_select);
                    driveButton.setImageResource(R.drawable.map_drive_nomal);
                    walkButton.setImageResource(R.drawable.map_walk_nomal);
                    planRoute(view);
                    break;
                case R.id.btn_walk:
                    walkButton.setImageResource(R.drawable.map_walk_select);
                    busButton.setImageResource(R.drawable.map_bus_nomal);
                    driveButton.setImageResource(R.drawable.map_drive_nomal);
                    planRoute(view);
                    break;
                case R.id.btn_drive:
                    driveButton.setImageResource(R.drawable.map_drive_select);
                    walkButton.setImageResource(R.drawable.map_walk_nomal);
                    busButton.setImageResource(R.drawable.map_bus_nomal);
                    planRoute(view);
                    break;
                default:
                    break;
            }
        }

        private void planRoute(View view) {
            // Drops the previous route and clears the map before the new asynchronous search.
            selectedRoute = null;
            baiduMap.clear();

            // Both locations are non-null here because initViews wires the buttons only after both
            // are set.
            LatLng rawStartLoc = new LatLng(currentLocation.latitude, currentLocation.longitude);
            LatLng endLoc = new LatLng(targetLocation.latitude, targetLocation.longitude);

            PlanNode startNode = PlanNode.withLocation(rawStartLoc);
            PlanNode endNode = PlanNode.withLocation(endLoc);
            switch (view.getId()) {
                case R.id.btn_bus:
                    // Transit search needs a city; until the reverse geocode fills it, a short
                    // toast appears and no search starts.
                    if(city != null) {
                        routeSearch.transitSearch((new TransitRoutePlanOption())
                            .from(startNode).city(city).to(endNode));
                    } else {
                        Toast.makeText(activity, "正在初始化请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_walk:
                    WalkingRoutePlanOption planOption = new WalkingRoutePlanOption();
                    planOption.from(startNode).to(endNode);
                    routeSearch.walkingSearch(planOption);
                    break;
                case R.id.btn_drive:
                    DrivingRoutePlanOption op = new DrivingRoutePlanOption();
                    routeSearch.drivingSearch(op.from(startNode).to(endNode));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Null or failed results show a toast and stop here.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //出发地起终点模糊路线建议
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Keeps the first route line, draws it with a DrivingOverlay that also takes
                // marker taps, and zooms the map to fit it.
                routeStatus = -1;
                selectedRoute = result.getRouteLines().get(0);

                DrivingRouteOverlay overlay = new DrivingOverlay(baiduMap);
                routeOverlay = overlay;
                // Replaces the marker click listener of any earlier route overlay.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //出发地起终点模糊路线建议
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                routeStatus = -1;
                selectedRoute = result.getRouteLines().get(0);

                // Draws the first transit route line; marker taps go to this overlay and
                // zoomToSpan fits the route on screen.
                TransitRouteOverlay overlay = new TransitOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //出发地起终点模糊路线建议
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                routeStatus = -1;
                selectedRoute = result.getRouteLines().get(0);

                // Draws the first walking route line and fits the map to it.
                WalkingRouteOverlay overlay = new WalkingOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public boolean onMapPoiClick(MapPoi poi) {
            return false;
        }

        /**
         * 地图单击事件回调函数
         *
         * @param point 点击的地理坐标
         */
        @Override
        public void onMapClick(LatLng point) {
            // Hides any info window open on the map; the tap has no other effect.
            baiduMap.hideInfoWindow();
        }
    }
}
