/*
 * Item handler for the district picker that returns the tapped district's id to the caller under
 * the "tcntid" extra and closes the picker.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final DistrictActivity activity;

    DistrictItemClickListener(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = activity.items.get(position);

        // The "id" entry of the item map must hold a Long; any other type throws
        // ClassCastException before a result is set.
        Long tcntid = (Long) item.get("id");

        Intent it = new Intent();

        it.putExtra("tcntid", tcntid);

        activity.setResult(Activity.RESULT_OK, it); // 关闭Activity并设置返回值

        activity.finish();
    }
}
