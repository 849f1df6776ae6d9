// Stand-in for the Baidu search SDK: the route planning service. It has no road network and no place names, so it
// cannot plan a driving route between any two ends, whether given as locations or as city/place names: every search
// with both ends is answered RESULT_NOT_FOUND (a straight segment between two points is not a driving route).
// Answers are delivered on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) when an end is missing. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
