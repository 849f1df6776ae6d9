/*
 * Turns a tap in the choice dialog into a place search. It re-reads the same string array the
 * dialog was built from and takes the tapped index, so both must name one array; for example,
 * which = 2 picks the third string.
 */
package com.solnorix.commons.control;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnorix.commons.R;
import com.solnorix.commons.activity.PoiSearchListActivity;

final class PoiSearchChoiceListener implements DialogInterface.OnClickListener {

    final PoiSearchChoiceDialog owner;

    PoiSearchChoiceListener(PoiSearchChoiceDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        String name = owner.activity.getResources().getStringArray(R.array.poi_search_choice_items)[which];

        Intent intent = new Intent(owner.activity, PoiSearchListActivity.class);
        intent.putExtra("name", name);
        owner.activity.startActivity(intent);
    }

}
