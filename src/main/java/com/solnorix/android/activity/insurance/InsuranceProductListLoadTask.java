package com.solnorix.android.activity.insurance;

import android.app.Activity;

import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;

import java.util.Collections;
import java.util.List;

final class InsuranceProductListLoadTask extends TaskListener.BaseActivityTask<List<IdCardProduct>> {

    final InsuranceProductListActivity activity;

    InsuranceProductListLoadTask(InsuranceProductListActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * On failure the adapter gets an empty list rather than keeping its previous items, and the
     * loading footer goes.
     */
    public void onError(ApiResult.Status apiError) {
        super.onError(apiError);
        activity.adapter.replaceProducts(Collections.EMPTY_LIST);
        activity.showProducts(Collections.EMPTY_LIST);
    }
}
