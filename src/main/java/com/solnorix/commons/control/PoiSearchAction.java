/*
 * Opens the place search list with the default search name taken from resources. The name is
 * passed under the "name" extra, the same key the search dialog listeners use.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.R;
import com.solnorix.commons.activity.PoiSearchListActivity;

public final class PoiSearchAction {

    private Activity activity;

    public PoiSearchAction(Activity activity) {
        this.activity = activity;
    }

    public final void onClick() {
        String name = activity.getResources().getString(R.string.poi_search_name);
        Intent intent = new Intent(activity, PoiSearchListActivity.class);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

}
