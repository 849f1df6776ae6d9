// Stand-in for the Baidu search SDK: answer of a transit route search (the stand-in offers no transit search).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
