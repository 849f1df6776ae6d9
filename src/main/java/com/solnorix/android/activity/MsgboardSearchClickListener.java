/*
 * Builds search filters from MsgboardVehicleConditionsActivity and stores them in FilterStore.
 * Chip cities form a destination string, which also gets every city of the province when no single
 * city is picked. Length, type and load codes, the same city names and the keyword form a
 * condition string. If either string is non-blank, both are saved and the screen closes with
 * RESULT_OK; otherwise a search_null toast keeps it open.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

final class MsgboardSearchClickListener implements View.OnClickListener {
    
    MsgboardSearchClickListener(final MsgboardVehicleConditionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        final StringBuffer keyO = new StringBuffer();
        // Each name is followed by ";", in viewIds value order; for example, cities A and B give
        // "A;B;".
        for (final Long cityCode : this.activity.viewIds.values()) {
            keyO.append(RegionCache.getRegion(cityCode.longValue()).getName())
                    .append(";");
        }
        // The saved city becomes the FilterStore title whether or not the search goes ahead.
        FilterStore.setTitle(this.activity.savedCity);
        final StringBuffer desStr = new StringBuffer();
        final StringBuffer strCondtion = new StringBuffer();
        if (StringUtils.isNotBlank(keyO.toString())) {
            desStr.append(keyO);
        }
        // A city code below 100 means no single city was picked, so every city of the province is used
        if (this.activity.regionSelector.getCityCode() < 100) {
            final long province = this.activity.regionSelector.getProvinceCode();
            if (province > 0) {
                for (final Region r : RegionCache.getCitiesOfProvince(province)) {
                    desStr.append(r.getName()).append(";");
                }
            }
        }
        FilterStore.setTitle(this.activity.savedCity);
        // Codes accepted by StringUtils.isNotBlank and not equal to the "不限" value are appended, each with a
        // trailing ";".
        if (StringUtils.isNotBlank(this.activity.lengthCode) && !this.activity.lengthCode.equals("不限")) {
            strCondtion.append(this.activity.lengthCode).append(";");
        }
        if (StringUtils.isNotBlank(this.activity.typeCode) && !this.activity.typeCode.equals("不限")) {
            strCondtion.append(this.activity.typeCode).append(";");
        }
        if (StringUtils.isNotBlank(this.activity.loadCode) && !this.activity.loadCode.equals("不限")) {
            strCondtion.append(this.activity.loadCode).append(";");
        }
        // City names go into both strings, so picking cities alone also yields a non-blank
        // condition.
        if (StringUtils.isNotBlank(keyO.toString())) {
            strCondtion.append(keyO);
        }
        // The keyword is appended without a separator; after city names ending in ";", it reads as
        // one more item.
        if (StringUtils.isNotBlank(this.activity.keywordEditText.getText()
                .toString())) {
            strCondtion.append(this.activity.keywordEditText.getText()
                    .toString());
        }
        // Only one trailing ";" is removed. For example, length "L1", type "不限", a blank load,
        // cities "A;B;" and an empty keyword give "L1;A;B;", which is trimmed to "L1;A;B".
        if (strCondtion.toString().endsWith(";")) {
            strCondtion.delete(strCondtion.toString().length() - 1,
                    strCondtion.toString().length());
        }
        // FilterStore is written only when StringUtils.isNotBlank accepts the condition string or the destination
        // string.
        if (StringUtils.isNotBlank(strCondtion.toString())
                || StringUtils.isNotBlank(desStr.toString())) {
            // The condition goes to keyA and the destination to keyO; both are written even when
            // one of them is empty.
            FilterStore.setKeyA(strCondtion.toString());
            FilterStore.setKeyO(desStr.toString());
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.search_null),
                    Toast.LENGTH_LONG).show();
        }
    }
    
    final MsgboardVehicleConditionsActivity activity;
    
}
