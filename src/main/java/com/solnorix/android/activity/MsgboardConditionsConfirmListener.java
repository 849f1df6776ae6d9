/*
 * Builds the search conditions from the conditions screen and returns them with RESULT_OK. City
 * names become KeyO and the keyword text becomes KeyA. When both are empty, the screen stays open
 * and shows a toast.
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

import java.util.Iterator;
import java.util.List;

final class MsgboardConditionsConfirmListener implements View.OnClickListener {
    final MsgboardConditionsActivity activity;

    MsgboardConditionsConfirmListener(MsgboardConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StringBuffer fromRegionIds = new StringBuffer();
        // Each viewIds value is a region ID, and its name is appended with ";", so chips A and B
        // give "A;B;".
        Iterator iterator = activity.viewIds.values().iterator();
        Long regionId;
        while (iterator.hasNext()) {//city
            regionId = (Long) iterator.next();
            fromRegionIds.append(RegionCache.getRegion(regionId).getName()).append(";");
        }
        FilterStore.setTitle(activity.savedCity);
        StringBuffer fromIds = new StringBuffer();// 用于制作起始条件
        StringBuffer keyAString = new StringBuffer();// 用于制作关键词
        // The spinner keyword is used unless it is blank or the "不限" option.
        if (StringUtils.isNotBlank(activity.keyword) && !activity.keyword.equals("不限")) {
            keyAString.append(activity.keyword).append(";");
        }
        if (StringUtils.isNotBlank(fromRegionIds.toString())) {//按城市条件查询
            fromIds.append(fromRegionIds);
        }
        // The cities of the province are added after any chip names, but only when the city code
        // is below 100 and the province code is positive.
        if (activity.regionSelector.getCityCode() < 100) {// 按省查询
            long provinceCode = activity.regionSelector.getProvinceCode();
            if (provinceCode > 0) {
                List<Region> cities = RegionCache.getCitiesOfProvince(provinceCode);
                for (Region city : cities) {
                    fromIds.append(city.getName()).append(";");
                }
            }
        }
        if (StringUtils.isNotBlank(activity.keywordEditText.getText().toString())) {
            keyAString.append(activity.keywordEditText.getText().toString());
        }

        // 去除结尾的";"
        String strA = keyAString.toString();
        // Only one trailing ";" is removed. Spinner "K" with empty typed text gives "K;" and then
        // "K", while "K" with typed "x" gives "K;x". KeyO keeps its trailing ";".
        if (strA.endsWith(";")) {
            keyAString.delete(strA.length() - 1, strA.length());
        }
        strA = MsgboardConditionsActivity.replaceText(keyAString.toString(), ";");
        // The test uses the text from before replaceText, but the replaced keyword is what gets
        // stored.
        if (StringUtils.isNotBlank(keyAString.toString()) || StringUtils.isNotBlank(fromIds.toString())) {
            FilterStore.setKeyA(strA);
            FilterStore.setKeyO(fromIds.toString());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.search_null), Toast.LENGTH_LONG).show();
        }

    }
}
