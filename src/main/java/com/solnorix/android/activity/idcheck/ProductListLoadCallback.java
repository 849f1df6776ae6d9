/*
 * Listens to IdCardProductListTask for IdCardProductListActivity. On error, it runs the base
 * handling first and then sets the adapter's items to an empty list. Success is handled by the
 * TaskListener.BaseActivityTask base, as it is not overridden here.
 */
package com.solnorix.android.activity.idcheck;

import android.app.Activity;

import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;

import java.util.Collections;
import java.util.List;

final class ProductListLoadCallback extends TaskListener.BaseActivityTask<List<IdCardProduct>> {
    final IdCardProductListActivity activity;

    ProductListLoadCallback(IdCardProductListActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiResult.Status apiError) {
        super.onError(apiError);
        activity.adapter.setItems(Collections.<IdCardProduct>emptyList());
    }
}
