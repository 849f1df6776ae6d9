/*
 * Handles a successful follow-vehicle request started by TrackToggleClickListener and updates the
 * VehicleDetailsActivity that listener holds. On success the toggle label switches to the
 * cancel-attention text and a short toast confirms the change. It then sets attended to true, so
 * the next click takes the cancel path. AppSingleton listeners are notified only after the flag
 * has changed.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.singleton.AppSingleton;
import com.evlatia.common.R;

/**
 * 关注车辆
 */
final class AddTrackTask extends com.solnorix.android.request.AddTrackTask {
    /**
     * Route to the activity whose label, resources and attended flag this task changes.
     */
    final TrackToggleClickListener parent;
    AddTrackTask(TrackToggleClickListener trackToggleClickListener,
            Activity host) {
        super(host);
        parent = trackToggleClickListener;
    }

    @Override
    protected final void onSucceed(Void o) {
        super.onSucceed(o);
        TextView textview = parent.activity.trackText;
        Resources resources = parent.activity.getResources();
        String label = resources.getString(R.string.cancel_attention);
        textview.setText(label);

        VehicleDetailsActivity vehicleDetailsActivity = parent.activity;
        Toast toast = Toast.makeText(vehicleDetailsActivity, vehicleDetailsActivity.getResources().getString(R.string.add_track_success), Toast.LENGTH_SHORT);
        toast.show();
        parent.activity.attended = true;
        AppSingleton.getInstance().notifyListeners();
    }
}
