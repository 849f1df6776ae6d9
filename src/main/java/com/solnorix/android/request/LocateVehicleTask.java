/*
 * Requests a vehicle's location on the LOC host, with login required. The result type is Payment,
 * while the parser is PositionParser returned as a raw DataProvider, so the compiler does not
 * check that it produces a Payment. A progress dialog with a fixed Chinese message is shown while
 * it runs.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Payment;
import com.solnorix.android.parser.PositionParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class LocateVehicleTask extends ResponseHandler<Payment> {

    public LocateVehicleTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/locate.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * The suppression covers handing the raw provider to ResponseHandler<Payment>; a mismatch
     * would only surface as a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final DataProvider createParser() {
        return PositionParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return "定位中...";
    }

}
