// Stand-in for the Baidu search SDK: the POI search service. The stand-in holds no POI data, so it cannot find any
// place: every search is answered RESULT_NOT_FOUND (on the main looper) to the listener.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) without a location or keyword. */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.pageNum));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
