/*
 * Receives a page of online vehicles for OnlineGarageActivity and updates the activity's vehicle
 * list, count text, paging state and map. On a raw result, a status callback or a success, the
 * base class handles it first, then loading is stopped and refreshTimer is cancelled. On success
 * the page number advances even when the page is empty, and hasMore is set from whether the page
 * was full.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.android.model.VehiclePage;
import com.solnorix.android.request.OnlineVehicleTask;
import com.solnorix.commons.control.task.ApiResult;

import java.util.List;

final class GarageSearchCallback extends OnlineVehicleTask {

    final OnlineGarageActivity activity;

    @Override
    protected boolean isShowErrorMessage() {
        return false;
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

    GarageSearchCallback(OnlineGarageActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(ApiResult<VehiclePage> object) {
        // The finished task's result goes through handleResponse, so the stop and cancel there
        // also run.
        handleResponse((ApiResult) object);
    }

    @Override
    public final void handleResponse(ApiResult<VehiclePage> apiResult) {
        super.handleResponse(apiResult);
        this.activity.stopLoading();
        this.activity.refreshTimer.cancel();
    }

    @Override
    protected final void onStatus(ApiResult.Status status) {
        super.onStatus(status);
        this.activity.stopLoading();
        this.activity.refreshTimer.cancel();
    }

    @Override
    protected final void onSucceed(VehiclePage object) {
        VehiclePage vehiclePage = object;
        super.onSucceed(vehiclePage);
        this.activity.stopLoading();
        this.activity.refreshTimer.cancel();

        // A fresh search drops the vehicles collected from earlier pages; otherwise this page is
        // appended to them.
        if (this.activity.fromSearch) {
            this.activity.vehicles.clear();
        }

        this.activity.pageNumber++;
        if (vehiclePage != null) {
            List<OnlineVehicle> content = vehiclePage.getVehicles();
            if (content != null) {
                // A non-empty page clears and redraws the map, but only when the map is ready. An
                // empty page shows the no-results text if nothing has been collected; if earlier
                // pages exist, it hides the tip and the list and calls drawNextVehicles without
                // clearing the map.
                if (!content.isEmpty()) {
                    this.activity.vehicles.addAll(content);
                    this.activity.vehicleNumView.setText(
                            "共搜索到" + vehiclePage.getTotal() + "辆车");

                    if (this.activity.mapReady) {
                        this.activity.baiduMap.clear();
                        OnlineGarageActivity.drawNextVehicles(this.activity);
                    }
                } else {
                    if (this.activity.vehicles.isEmpty()) {
                        this.activity.vehicleNumView.setText(
                                "暂无满足条件的车辆");

                        this.activity.baiduMap.clear();
                    } else {
                        this.activity.hideTipView();
                        this.activity.hideVehicleListContainer();
                        if (this.activity.mapReady) {
                            OnlineGarageActivity.drawNextVehicles(this.activity);
                        }
                    }
                }

                // If pageSize were 20, a page of 20 vehicles would keep hasMore true, while 19 or
                // fewer would set it false and hide the list container.
                if (content.size() < this.activity.pageSize) {
                    this.activity.hideVehicleListContainer();

                    this.activity.hasMore = false;
                } else {
                    this.activity.hasMore = true;
                }
            } else {
                // A page without a vehicle list shows the no-results text but leaves hasMore and
                // the map unchanged.
                this.activity.vehicleNumView.setText(
                        "暂无满足条件的车辆");
            }
        }
    }

}
