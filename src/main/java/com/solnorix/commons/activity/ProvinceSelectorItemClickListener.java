/*
 * Handles a tap on a province row. For the "OnlyProvince" action it returns the province id at
 * once; otherwise it opens CitySelector with the same extras and action and waits for its result.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ProvinceSelectorItemClickListener implements AdapterView.OnItemClickListener {
    final ProvinceSelector selector;

    ProvinceSelectorItemClickListener(ProvinceSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parentView, View childView,
                                  int position, long id) {
        final Long provinceId = (Long) selector.provinceList
                .get(position).get("id");
        // Rows with an id of 0 or less are ignored.
        if (provinceId > 0) {
            Bundle bundle = selector.getIntent().getExtras();
            // Only province
            if ("OnlyProvince".equals(selector.getIntent().getAction())) {
                Intent i = new Intent();
                // The key comes from the caller's extras: "intent-key-pid" names where the id
                // goes. For example, a value of "pid" produces an extra "pid" holding the province
                // id.
                i.putExtra(
                        bundle.getString("intent-key-pid"),
                        provinceId);

                selector.setResult(Activity.RESULT_OK, i);
                selector.finish();
            } else {
                Intent i = new Intent(selector, CitySelector.class);
                i.putExtras(bundle);
                i.setAction(selector.getIntent().getAction());
                i.putExtra(
                        bundle.getString("intent-key-pid"),
                        provinceId);
                // The flag is forwarded so CitySelector can tell whether it was started from the
                // search tab.
                i.putExtra("from_search_tab_activity", selector.getIntent()
                        .getBooleanExtra("from_search_tab_activity", false));

                selector.startActivityForResult(i, 0);
            }
        }
    }
}
