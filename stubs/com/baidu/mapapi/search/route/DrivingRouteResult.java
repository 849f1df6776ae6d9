// Stand-in for the Baidu search SDK: answer of a driving route search.
package com.baidu.mapapi.search.route;

import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines;
    }

    /** Null when no route was found. */
    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
