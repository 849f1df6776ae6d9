/*
 * List screen of waybills for the date passed in the "time" int-array extra. On each resume it
 * queries the waybills created in that date's month and binds them to the list. An empty result
 * opens a two-button prompt dialog, or shows an inline empty prompt when shouldSkipDriverPrompt
 * returns true. Subclasses can replace the query, the add-button label, the skip rule and the
 * title.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solnorix.android.adapter.WaybillAdapter;
import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.utils.DateRangeUtils;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaybillsListActivity extends BaseActivity {

    private ListView waybillListView;
    WaybillAdapter waybillAdapter;
    /**
     * Three date parts from the "time" extra, read in initViews; both the month query and
     * openAddWaybill use them.
     */
    protected int[] selectedDate;

    void openAddWaybill() {
        Intent intent = new Intent(this, AddWaybillActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The parts are joined with '-' without zero padding, so {2015, 3, 8} becomes "2015-3-8".
        intent.putExtra("createTime", selectedDate[0] + "-" + selectedDate[1] + "-" + selectedDate[2]);
        startActivity(intent);
    }

    /**
     * Builds a new adapter from loadWaybillList each time. A null result (no service info) and an
     * empty list take the same empty branch.
     */
    final void loadWaybills() {
        List<Waybill> waybills = loadWaybillList();
        if (waybills != null && waybills.size() > 0) {
            waybillAdapter = new WaybillAdapter(this, waybills);
            findViewById(R.id.no_waybill_prompt).setVisibility(View.GONE);
        } else {
            waybillAdapter = new WaybillAdapter(this, new ArrayList());
            // In the empty case a two-button dialog opens, with the add button labelled by
            // getAddButtonText; cancelling it goes to CancelFinishListener.
            if (!shouldSkipDriverPrompt()) {
                Dialog dialog = DialogFactory.createDoubleButtonDialog(this,
                        new TextRecord(getString(R.string.prompt),
                                getString(R.string.no_driver), DialogConstants.DEFAULT_TYPE,
                                getAddButtonText(), getString(R.string.cancel)),
                        new NoDriverPositiveListener(this));
                dialog.setOnCancelListener(new CancelFinishListener(this));
                dialog.show();
            } else {
                findViewById(R.id.no_waybill_prompt).setVisibility(View.VISIBLE);
            }
        }
        waybillListView.setAdapter(waybillAdapter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightButton.setText(R.string.new_add);
        rightButton.setBackgroundResource(R.drawable.wb_btn);
        rightButton.setPadding(15, 2, 15, 2);
        // Must be set before onResume runs loadWaybills, which reads these parts.
        selectedDate = getIntent().getIntArrayExtra("time");

        findViewById(R.id.back_img_button).setOnClickListener(new WaybillsListBackClick(this));

        rightButton.setOnClickListener(new WaybillsListAddListener(this));

        waybillListView = (ListView) findViewById(R.id.waybillListView);
        waybillListView.setOnItemClickListener(new WaybillsListItemClick(this));
        waybillListView.setOnItemLongClickListener(new WaybillsListItemLongClick(this));
    }

    @Override
    protected int getTitleResId() {
        return R.string.today_waybill;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.waybill_listview;
    }

    protected String getAddButtonText() {
        return getString(R.string.new_add);
    }

    protected boolean shouldSkipDriverPrompt() {
        return false;
    }

    /**
     * Queries the whole month that contains the selected day, not just that day.
     * DateRangeUtils.getMonthRange supplies the start and end dates passed to
     * WaybillDao.queryByCreateDate. Returns null when there is no service info.
     */
    protected List<Waybill> loadWaybillList() {
        List<Waybill> waybills = null;
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        if (serviceInfo != null) {
            long uid = serviceInfo.getUserId();
            Date selectedDate2 = DateRangeUtils.createDate(selectedDate[0], selectedDate[1],
                    selectedDate[2]);
            Date[] monthRange = DateRangeUtils.getMonthRange(selectedDate2);
            waybills = WaybillDao.queryByCreateDate(uid, monthRange[0], monthRange[1]);
        }
        return waybills;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows waybills added or changed in screens opened from here.
        this.loadWaybills();
    }
}
