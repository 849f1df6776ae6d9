/*
 * Handles a successful unfollow request from TrackToggleClickListener and is the counterpart of
 * AddTrackTask. The label goes back to the add-attention text and a toast confirms. attended
 * becomes false, so the next click follows again, and AppSingleton listeners are notified once the
 * flag is cleared.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.singleton.AppSingleton;
import com.evlatia.common.R;

/**
 * 取消关注车辆
 */
final class CancelTrackTask extends com.solnorix.android.request.CancelTrackTask {
    final TrackToggleClickListener parent;

    CancelTrackTask(TrackToggleClickListener trackToggleClickListener,
            Activity host) {
        super(host);
        parent = trackToggleClickListener;
    }

    @Override
    protected final void onSucceed(Void o) {
        super.onSucceed(o);
        TextView textview = parent.activity.trackText;
        String label = parent.activity.getResources().getString(R.string.add_attention);
        textview.setText(label);

        VehicleDetailsActivity vehicleDetailsActivity = parent.activity;
        Toast toast = Toast.makeText(vehicleDetailsActivity, vehicleDetailsActivity.getResources().getString(R.string.cancel_track_success), Toast.LENGTH_SHORT);
        toast.show();
        // This flag must stay in step with the label set above, because TrackToggleClickListener
        // chooses which request to send from this flag alone.
        parent.activity.attended = false;
        AppSingleton.getInstance().notifyListeners();
    }
}
