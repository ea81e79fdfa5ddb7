// Stand-in for the Baidu map SDK's MapView: a plain View holding one BaiduMap; a tap goes to the map's click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.onTap();
        return true;
    }

    /** No renderer runs behind this view, so the lifecycle calls have nothing to resume, pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
