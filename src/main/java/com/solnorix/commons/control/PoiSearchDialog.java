/*
 * Shows a titled list dialog built from the search items array. A tap passes its index to
 * PoiSearchItemListener, which opens the search list for that item.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.app.AlertDialog;

import com.solnorix.commons.R;

public final class PoiSearchDialog {

    Activity activity;

    public PoiSearchDialog(Activity activity) {
        this.activity = activity;
    }

    public final void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.poi_search_title));
        builder.setItems(R.array.poi_search_items, new PoiSearchItemListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }

}
