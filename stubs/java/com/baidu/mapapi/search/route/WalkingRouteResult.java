// Stand-in for the Baidu search SDK's WalkingRouteResult: the answer of a walking route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(WalkingRouteLine routeLine) {
        routeLines = Collections.singletonList(routeLine);
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
