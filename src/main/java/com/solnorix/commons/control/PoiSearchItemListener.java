/*
 * Opens the place search list for the tapped dialog entry. It re-reads the array that
 * PoiSearchDialog used and indexes it by position, so the two must stay the same array; for
 * example, which = 0 sends the first string.
 */
package com.solnorix.commons.control;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnorix.commons.R;
import com.solnorix.commons.activity.PoiSearchListActivity;

final class PoiSearchItemListener implements DialogInterface.OnClickListener {

    final PoiSearchDialog owner;

    PoiSearchItemListener(PoiSearchDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        String name = owner.activity.getResources().getStringArray(R.array.poi_search_items)[which];

        Intent intent = new Intent(owner.activity, PoiSearchListActivity.class);
        intent.putExtra("name", name);
        owner.activity.startActivity(intent);
    }

}
