/*
 * Hits the same delete-binding-vehicles path as DeleteBindingVehiclesTask, with the same host,
 * login rule and VoidParser. The only difference is a fixed progress message. createParser returns
 * a raw DataProvider, so the parser is not type-checked against the Void result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class DeleteBindingVehiclesWithDialogTask extends ResponseHandler<Void> {

    public DeleteBindingVehiclesWithDialogTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile4consignor/vehicle/delete-binding-vehicles.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * Raw return type: the unchecked suppression covers passing the raw provider into the generic
     * ResponseHandler<Void> contract.
     */
    @SuppressWarnings("unchecked")
	@Override
    protected final DataProvider createParser() {
        return VoidParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return "删除中...";
    }

}
