package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Payment;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Locates the vehicle of the details screen and puts the fix on top of its location list.
 */
final class LocateVehicleTask extends com.solnorix.android.request.LocateVehicleTask {
    final VehicleDetailsActivity activity;
    /**
     * The locate parameters; execute is given an empty map, so these are what is sent.
     */
    final Map<String, Object> params;

    @SuppressWarnings("unchecked")
    LocateVehicleTask(VehicleDetailsActivity vehicledetailsactivity, Activity host, HashMap params) {
        super(host);
        this.activity = vehicledetailsactivity;
        this.params = params;
    }

    @Override
    public final ApiResult<Payment> doRequest(RequestParams requestParams) {
        return super.doRequest(new RequestParams(new HashMap<String, Object>(params)));
    }

    @Override
    protected final void onSucceed(Payment payment) {
        super.onSucceed(payment);
        // A null result adds nothing to the list.
        if (payment != null) {
            activity.addLatestLocation(payment);
        }
    }
}
