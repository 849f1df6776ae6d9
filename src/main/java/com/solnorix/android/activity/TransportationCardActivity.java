/*
 * Transport-card search screen with start and destination region pickers. initViews prefills the
 * start region from the current service info, and the search button's listener receives this
 * activity. validateRegions copies the province and city codes from both selectors into the
 * activity's fields and treats -1 as nothing chosen. It accepts a side only when at least one of
 * its two codes is set.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.widget.RegionSelector;

public class TransportationCardActivity extends BaseActivity {

    private Button searchButton;

    RegionSelector startRegionSelector;
    RegionSelector destinationRegionSelector;
    /**
     * -1 marks that no region is chosen; validateRegions overwrites all four of these from the
     * selectors each time it runs.
     */
    long startProvinceId = -1;
    long startCityId = -1;
    long destinationProvinceId = -1;
    long destinationCityId = -1;
    private TextView switchCityButton;

    // 读取所选的始发地和目的地，两者都须至少选择省份或城市
    static boolean validateRegions(TransportationCardActivity activity) {
        boolean valid = false;
        activity.startProvinceId = activity.startRegionSelector.getProvinceCode();
        activity.startCityId = activity.startRegionSelector.getCityCode();
        activity.destinationProvinceId = activity.destinationRegionSelector.getProvinceCode();
        activity.destinationCityId = activity.destinationRegionSelector.getCityCode();
        // The start is checked before the destination, so when both are empty only the departure
        // message shows.
        if (activity.startProvinceId == -1 && activity.startCityId == -1) {
            Toast.makeText(activity, com.evlatia.common.R.string.err_dep_required, Toast.LENGTH_LONG).show();
        } else if (activity.destinationProvinceId == -1 && activity.destinationCityId == -1) {
            Toast.makeText(activity, com.evlatia.common.R.string.err_dest_required, Toast.LENGTH_LONG).show();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected final void initViews() {
        searchButton = (Button) findViewById(com.evlatia.common.R.id.transport_card_search_button);
        
        destinationRegionSelector = (RegionSelector) findViewById(com.evlatia.common.R.id.destinationRegionSelector);
        startRegionSelector = (RegionSelector) findViewById(com.evlatia.common.R.id.startRegionSelector);
        switchCityButton = (TextView) findViewById(com.evlatia.common.R.id.switch_city_button);

        switchCityButton.setVisibility(View.INVISIBLE); // 不用切换始发城市
        // Without service info the start selector keeps its defaults and startProvinceId and
        // startCityId stay -1.
        UserInfo2 curUserInfo = CallerContext.getServiceInfo();
        if (curUserInfo != null) {
            long userCityId = curUserInfo.getCityId();
            startProvinceId = curUserInfo.getProvinceId();
            // A non-positive city id presets only the province, e.g. city 0 leaves the city unset
            // and sets just the province.
            if (userCityId > 0) {
                startCityId = userCityId;
                startRegionSelector.setCity(userCityId);
            }
            // Whenever service info exists the province is set, and this happens after any city
            // was set.
            startRegionSelector.setProvince(startProvinceId);
        }
    }

    @Override
    protected final void initListeners() {
        searchButton.setOnClickListener(new TransportationCardClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return com.evlatia.common.R.string.transportationCard;
    }

    @Override
    protected final int getLayoutResId() {
        return com.evlatia.common.R.layout.transport_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
