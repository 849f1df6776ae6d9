/*
 * Runs the message-board list screen: it fetches messages through a new
 * ListMessagesWithoutPhonesTask, binds them with a DestVisibilityAdapter and keeps a second list
 * of saved search models under them. Query parameters come from FilterStore, which
 * onActivityResult rewrites after a region pick, so the next query and the button label follow the
 * choice. A result with request code 2 sets needRefresh, and onResume then reloads the first page
 * once. onResume also refills msgList in place from SearchModelDbHelper, which depends on
 * initViews having created msgList and adapter2 first.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.android.adapter.DestVisibilityAdapter;
import com.solnorix.android.adapter.SearchModelAdapter;
import com.solnorix.android.db.SearchModelDbHelper;
import com.solnorix.android.model.SearchModel;
import com.solnorix.android.request.ListMessagesWithoutPhonesTask;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.widget.SimpleMapAdapter;
import com.solnorix.swipemenulistview.StringUtil;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgboardActivity2 extends RefreshableListBaseActivity<MsgboardMessage> {

    /**
     * Set by an OK result with request code 2 and cleared by a cancelled result; onResume reads it
     * and clears it, so each result causes at most one loadFirst.
     */
    boolean needRefresh = false;

    private SearchModelAdapter adapter2;

    /**
     * Backing list of adapter2; it is only cleared and refilled, never reassigned, so the adapter
     * keeps seeing the same list.
     */
    List<SearchModel> msgList ;

    @Override
    protected final int getTitleResId() {
        // "".equals(null) is false, so a null stored title falls through to the freight-message
        // title, as does any title that differs from the compared literal.
        if ("".equals(FilterStore.getTitle())) {
            return R.string.realtime_vehicle_msg;
        }
        return R.string.realtime_freight_msg;
    }

    @Override
    public final void onRefresh() {
        // onRefresh sets this flag and onLoadMore clears it, so the base class sees which entry
        // point started the current load.
        loadingMore = true;
        // Cached items are put at the top of the adapter before the new first page is requested.
        if (!cachedItems.isEmpty() && adapter != null) {
            adapter.addItemsFirst(cachedItems);
            adapter.notifyDataSetChanged();
        }
        loadFirst();
        // Timers are stopped before auto refresh starts, so auto refresh begins again from this
        // pull.
        stopTimers();
        startAutoRefresh();
    }

    @Override
    public final void onLoadMore() {
        loadingMore = false;
        loadMore();
    }

    @Override
    protected final ResponseHandler<List<MsgboardMessage>> createRequest() {
        return new ListMessagesWithoutPhonesTask(this);
    }

    @Override
    protected final SimpleMapAdapter createAdapter() {
        String[] obj;
        int[] arra;
        // The two arrays are matched by index, so they must keep the same length and order. With
        // service info present there are six pairs, and "mobile" at index 4 fills
        // freight_msg_mobile; without it the mobile pair is dropped and only five pairs remain.
        if (CallerContext.getServiceInfo() != null) {
            obj = new String[] { "c", "dep", "dest", "contact", "mobile",
                    "ct" };
            arra = new int[] {
                    R.id.freight_msg_content,
                    R.id.freight_msg_dep,
                    R.id.freight_msg_dest,
                    R.id.contact_textview,
                    R.id.freight_msg_mobile,
                    R.id.freight_msg_create_time };
        } else {
            obj = new String[] { "c", "dep", "dest", "contact",
                    "ct" };
            arra = new int[] {
                    R.id.freight_msg_content,
                    R.id.freight_msg_dep,
                    R.id.freight_msg_dest,
                    R.id.contact_textview,
                    R.id.freight_msg_create_time };

        }

        return new DestVisibilityAdapter<MsgboardMessage>(
                this,
                items,
                obj,
                arra,
                new MsgboardItemMapper(this));

    }

    @Override
    protected final RequestParams buildQuery() {
        Map<String, Object> queryParams = FilterStore.getFilters();

        // Place and city id filters are taken out of the map, so the server gets the origin only
        // through the single areaId chosen below.
        if (queryParams.containsKey("fpid")) {
            queryParams.remove("fpid");
        }
        if (queryParams.containsKey("fcid")) {
            queryParams.remove("fcid");
        }
        if (queryParams.containsKey("tpid")) {
            queryParams.remove("tpid");
        }
        if (queryParams.containsKey("tcid")) {
            queryParams.remove("tcid");
        }
        if (queryParams.containsKey("toCityIds")) {
            queryParams.remove("toCityIds");
        }
        if (queryParams.containsKey("fromCityIds")) {
            queryParams.remove("fromCityIds");
        }
        // Session values, the API level as clientId and the device id are added only when a
        // default caller exists; without one, only the filters that remain are sent and no areaId
        // is added.
        if (CallerContext.getDefaultCaller() != null) {
            queryParams.put("", CallerContext.getDefaultCaller().getSessionId());
            queryParams.put("", CallerContext.getDefaultCaller().getToken());
            queryParams.put("clientId", DateFormats.API_LEVEL);
            queryParams.put(
                    "",
                    DeviceId.getDeviceUuid());

            // A caller-supplied areaId is left as it is. Otherwise the priority is fromCityIds,
            // then fromCityId, then fromPlaceId, then Prefs. Example: fromCityIds "-1", fromCityId
            // -1 and fromPlaceId 12 send areaId "12".
            if (!queryParams.containsKey("areaId")) {
                String str = null;
                long fromCityId = FilterStore.getFromCityId();
                if (fromCityId == -1) {
                    long fromPlaceId = FilterStore.getFromPlaceId();
                    if (fromPlaceId == -1) {
                        str = Prefs.getAreaId();
                    } else {
                        str = String.valueOf(fromPlaceId);
                    }
                } else {
                    str = String.valueOf(fromCityId);
                }
                // "-1" is the value onActivityResult stores to mark the multi-city list as unset,
                // so that value, like a blank one, falls back to str.
                if (!FilterStore.getFromCityIds().equals("-1") && !StringUtils.isBlank(FilterStore.getFromCityIds())) {
                    queryParams.put("areaId", FilterStore.getFromCityIds());
                } else {
                    queryParams.put("areaId", str);
                }
            }
        }
        return new RequestParams(queryParams);
    }

    @Override
    protected final void initListeners() {
        // super runs first so the base class sets up its listeners before the four below are
        // attached to its views.
        super.initListeners();

        rightButton.setOnClickListener(new MsgboardSelectProvinceListener(this));

        searchButtonText.setOnClickListener(new MsgboardOpenConditionsListener(this));

        plainListView.setOnItemClickListener(new MsgboardCitySelectListener(this));

        modelText.setOnClickListener(new MsgboardShowPanelListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK acts on requestCode, and only codes 0 and 2 change state; any other
        // result code is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0:
                        reset();
                        // Code 0 reads data without a null check, so an OK result for it must
                        // carry an Intent. A missing extra becomes -1.
                        long pid = data.getLongExtra("fpid", -1);
                        long cid = data.getLongExtra("fcid", -1);
                        // A cid whose decimal text has exactly two characters is discarded. For
                        // example, 42 becomes -1, and -1 itself ("-1") stays -1.
                        if (String.valueOf(cid).length() == 2) {
                            cid = -1;
                        }
                        FilterStore.setFromPlaceId(pid);
                        FilterStore.setFromCityId(cid);
                        FilterStore.setAreaId(cid);
                        // Resetting the multi-city list to "-1" and clearing the destinations
                        // makes buildQuery derive areaId from the place or city just picked.
                        FilterStore.setFromCityIds(String.valueOf(-1));
                        FilterStore.setToCityIds("");
                        // With no city picked (cid -1), the button shows the place name instead.
                        if (cid < 0) {
                            rightButton.setText(RegionCache.getRegionName(pid));
                        } else {
                            rightButton.setText(RegionCache.getRegionName(cid));
                        }
                        break;
                    case 2:
                        // onActivityResult runs before onResume, so this flag is read in the
                        // resume that follows.
                        needRefresh = true;
                        reset();
                        break;
                    default:
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                needRefresh = false;
                break;
            default:
                break;
        }

    }

    @Override
    protected final void onParamsBuilt(Map<String, String> paramsMap) {
        // Each value is copied under its own key, so a key missing from paramsMap becomes a null
        // extra.
        Intent intent = new Intent(this, FreightDetailsActivity.class);
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("dest", paramsMap.get("dest"));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("destId", paramsMap.get("destId"));
        intent.putExtra("mobile", paramsMap.get("mobile"));
        intent.putExtra("msgId", paramsMap.get("msgId"));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("qq", paramsMap.get("qq"));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("", paramsMap.get(""));
        intent.putExtra("cmpy", paramsMap.get("cmpy"));
        // alias is added only when it is non-null and non-empty, so the details screen sees no
        // alias extra at all instead of an empty one.
        if (paramsMap.get("alias") != null && !StringUtil.isEmpty((paramsMap.get("alias")))) {
            intent.putExtra("alias", paramsMap.get("alias"));
        }
        intent.putExtra("departurePlaceId", paramsMap.get("departurePlaceId"));
        intent.putExtra("destinationPlaceId", paramsMap.get("destinationPlaceId"));


        startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved searches are reloaded on every resume, so searches saved on another screen
        // appear on return.
        msgList.clear();
        msgList.addAll(SearchModelDbHelper.getSearchModels());
        // With no saved searches, a single entry marked empty is added, so the list shows one
        // placeholder row instead of nothing.
        if (msgList.isEmpty()) {
            SearchModel without = new SearchModel();
            without.markEmpty();
            msgList.add(without);
        }
        adapter2.notifyDataSetChanged();
        if (needRefresh) {
            needRefresh = false;
            loadFirst();
        }
    }

    @Override
    protected final void initViews() {
        // super runs first because rightButton, backButton and the other base fields used below
        // are assigned there.
        super.initViews();
        msgList = new ArrayList<>();
        searchButtonText = (TextView) findViewById(R.id.img_search_button);
        plainListView =(ListView) findViewById(R.id.lvSearchModel);
        // INVISIBLE hides the back button but keeps its space in the layout.
        backButton.setVisibility(View.INVISIBLE);
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        if (userInfo != null) {
            // Prefs.getAreaId must hold a number here; any other text makes Long.parseLong throw.
            // The place id comes from the user info, but the label and city id come from this
            // stored area id.
            long placeId = Long.parseLong(Prefs.getAreaId());
            FilterStore.setFromPlaceId(userInfo.getPlaceId());
            String fromStr = RegionCache.getRegionName(placeId);
            rightButton.setText(fromStr);
            FilterStore.setFromCityId(placeId);
        }
        // adapter2 wraps the msgList created above, which lets onResume refill it and call
        // notifyDataSetChanged.
        adapter2 = new SearchModelAdapter(this, msgList);
        plainListView.setAdapter(adapter2);
        refreshButton.setOnClickListener(new MsgboardReloadListener(this));
        clearButton.setOnClickListener(new MsgboardResetListener(this));
        hideButton.setOnClickListener(new MsgboardCancelSearchListener(this));
    }
}
