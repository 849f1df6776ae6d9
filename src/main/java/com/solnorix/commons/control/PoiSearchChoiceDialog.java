/*
 * Shows a titled list dialog built from one resource string array. Tapping an entry passes its
 * index to PoiSearchChoiceListener, which opens the search list for that entry.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.app.AlertDialog;

import com.solnorix.commons.R;

public final class PoiSearchChoiceDialog {

    Activity activity;

    public PoiSearchChoiceDialog(Activity activity) {
        this.activity = activity;
    }

    public final void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.poi_search_title));
        builder.setItems(R.array.poi_search_choice_items, new PoiSearchChoiceListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

}
