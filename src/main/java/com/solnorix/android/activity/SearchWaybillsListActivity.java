/*
 * Shows waybill search results by reusing the list screen and swapping its data source for a local
 * query built from the extras SearchWaybillsActivity puts on the intent.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.Waybill;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.evlatia.common.R;

import java.util.List;

public class SearchWaybillsListActivity extends WaybillsListActivity {

    @Override
    protected final void initViews() {
        super.initViews();
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.search_waybill_result;
    }

    @Override
    protected final boolean shouldSkipDriverPrompt() {
        return true;
    }

    @Override
    protected final List<Waybill> loadWaybillList() {
        // Without service info the method returns null and makes no query. Otherwise it queries by
        // the caller's user id, the plate upper-cased (e.g. 'a123' becomes 'A123'), and the other
        // extras as passed.
        UserInfo2 info = CallerContext.getServiceInfo();
        if (info != null) {
           return WaybillDao.queryByFields(
                   info.getUserId(),
                   getIntent().getStringExtra("licenseNumber").toUpperCase(),
                   getIntent().getStringExtra("mobile"),
                   getIntent().getStringExtra("driverName"),
                   getIntent().getStringExtra("driverId"));
        }
        return null;
    }
}
