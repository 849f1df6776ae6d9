/*
 * Turns a nearby-search answer into rows of PoiSearchListActivity's list. It clears poiList, adds
 * one name/address map for each place and notifies the adapter.
 */
package com.solnorix.commons.activity;

import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.solnorix.commons.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the list with the name and address of every place found, or shows the not-found message.
 */
final class PoiSearchListResultListener implements OnGetPoiSearchResultListener {

    final PoiSearchListActivity activity;

    PoiSearchListResultListener(PoiSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetPoiResult(PoiResult result) {
        // The list is cleared first, so a failed answer also empties it.
        activity.poiList.clear();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null
                || result.getAllPoi().isEmpty()) {
            // The adapter is notified even on failure, so the emptied list is redrawn.
            activity.adapter.notifyDataSetChanged();
            Toast.makeText(activity, activity.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        for (PoiInfo poi : result.getAllPoi()) {
            Map<String, Object> item = new HashMap<String, Object>();
            // These keys must match the adapter's from-array, "name" and "address".
            item.put("name", poi.name);
            item.put("address", poi.address);
            activity.poiList.add(item);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onGetPoiDetailResult(PoiDetailResult result) {
    }
}
