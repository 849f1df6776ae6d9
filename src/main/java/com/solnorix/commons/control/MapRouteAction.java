/*
 * Opens the route map screen on click, using the stored activity both as the intent's context and
 * as the launcher.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.activity.MapRouteActivity;

public final class MapRouteAction {

    private Activity activity;

    public MapRouteAction(Activity activity) {
        this.activity = activity;
    }

    public final void onClick() {
        final Intent intent = new Intent(activity, MapRouteActivity.class);
        intent.setAction("activity");
        activity.startActivity(intent);
    }


}
