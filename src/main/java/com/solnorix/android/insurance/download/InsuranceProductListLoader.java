/*
 * Fetches the insurance product list with a login-only GET on the FIS host and decodes it into
 * IdCardProduct items. On success it hands the list to the owning activity for display. The class
 * and all of its overrides are final, so subclasses cannot change this flow.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;

import com.solnorix.android.activity.insurance.InsuranceProductListActivity;
import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardProductParser;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider;

import java.util.List;

public final class InsuranceProductListLoader extends ResponseHandler<List<IdCardProduct>> {

    public InsuranceProductListLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected final void onSucceed(List<IdCardProduct> insurances) {
        super.onSucceed(insurances);
        // The activity given to the constructor must be an InsuranceProductListActivity; any other
        // activity makes this cast throw ClassCastException after the base success handling has
        // already run.
        InsuranceProductListActivity insuranceProductListActivity =
                (InsuranceProductListActivity) activity;
        insuranceProductListActivity.showProducts(insurances);
    }

    @Override
    protected final DataProvider<List<IdCardProduct>> createParser() {
        // listOf wraps the per-item parser, so each element of the response becomes one
        // IdCardProduct in the returned list.
        return JsonDecoder.listOf(IdCardProductParser.getInstance());
    }

    @Override
    protected final String getPath() {
        return "/mobile/insurance/buy_view_list.do";
    }

    @Override
    protected final boolean isPostRequest() {
        return false;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }
    
    @Override
    protected final HostProvider.HostType getServiceType() {
    	return HostProvider.HostType.FIS;
    }

}
