// Stand-in for the Baidu search SDK: answer of a POI search.
package com.baidu.mapapi.search.poi;

import java.util.List;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois;
    private final int currentPageNum;

    PoiResult(ERRORNO error, List<PoiInfo> pois, int currentPageNum) {
        super(error);
        this.pois = pois;
        this.currentPageNum = currentPageNum;
    }

    /** Null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPoiNum() {
        return pois == null ? 0 : pois.size();
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return pois == null ? 0 : 1;
    }
}
