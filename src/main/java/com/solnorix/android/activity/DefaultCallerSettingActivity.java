/*
 * Lists the account's non-empty mobile numbers from the cached service info, in the order first,
 * second, third and fourth, and hands item clicks to DefaultCallerItemClickListener.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solnorix.android.adapter.CallerSettingAdapter;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultCallerSettingActivity extends BaseManagerActivity{

    ArrayList<String> mobiles = new ArrayList<String>();
    CallerSettingAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_caller_setting);
        // This extra replaces the field's initial list but is not what the list shows, and if the
        // extra is absent the field becomes null; the shown items come from the cached service
        // info below.
        mobiles = getIntent().getStringArrayListExtra("mobiles");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new CallerSettingAdapter(this);
        listView.setAdapter(adapter);
        List<String> list = new ArrayList<String>();
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        // Empty numbers are skipped, so list positions need not match slot numbers: with an empty
        // second mobile, the third mobile sits at position 1.
        if (!serviceInfo.getMobile().isEmpty()) {
            list.add(serviceInfo.getMobile());
        }
        if (!serviceInfo.getSecondMobile().isEmpty()) {
            list.add(serviceInfo.getSecondMobile());
        }
        if (!serviceInfo.getThirdMobile().isEmpty()) {
            list.add(serviceInfo.getThirdMobile());
        }
        if (!serviceInfo.getFourthMobile().isEmpty()) {
            list.add(serviceInfo.getFourthMobile());
        }
        adapter.setItems(list);

        // Stretches the window to the full width and height available.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        listView.setOnItemClickListener(new DefaultCallerItemClickListener(this));

    }
}
