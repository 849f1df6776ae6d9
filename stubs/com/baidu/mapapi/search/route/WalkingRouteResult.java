// Stand-in for the Baidu search SDK: answer of a walking route search (the stand-in offers no walking search).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
