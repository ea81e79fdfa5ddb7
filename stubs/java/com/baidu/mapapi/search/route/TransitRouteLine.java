// Stand-in for the Baidu search SDK's TransitRouteLine: one transit route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {
    TransitRouteLine(LatLng starting, LatLng terminal) {
        super(starting, terminal);
    }
}
