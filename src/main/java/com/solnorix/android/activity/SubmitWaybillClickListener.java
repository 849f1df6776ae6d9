/*
 * Submit handler for the waybill editor. Once checkDriverInfo passes, it shows the progress dialog
 * and takes a submit task from the activity. It then runs the task with a parameter map built from
 * the waybill cached in AppState and the caller's session.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;

import com.solnorix.android.state.AppState;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.security.ParamEncoder;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;

import java.util.HashMap;

final class SubmitWaybillClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;

    SubmitWaybillClickListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.checkDriverInfo()) {
            activity.showProgressDialog();
            // 调用后台任务传送运单到平台服务器
            ResponseHandler<WaybillSyncSet> rh
                    = activity.createSubmitTask();
            Waybill waybill = AppState.getUserInfo();
            HashMap<String, Object> map = new HashMap<>();
            // The id is sent only when it is positive, so a waybill whose id is 0 is submitted
            // without an "id" key.
            if (waybill.getId() > 0L) {
                map.put("id", waybill.getId());
            }
            UserInfo2 userInfo = CallerContext.getServiceInfo();
            if (userInfo != null) {
                // The session id is encoded before it is sent, and the "s" key is left out when no
                // caller info is cached.
                map.put("s", ParamEncoder.encode(userInfo.getSessionId()));
            }
            map.put("dn", waybill.getDriverName());
            map.put("icn", waybill.getIdCardNumber());
            // only a seven-character plate number is sent
            if (StringUtils.isNotEmpty(waybill.getPlateNumber()) && waybill.getPlateNumber().length() == 7) {
                map.put("pn", waybill.getPlateNumber());
            }
            // The remaining fields are always put, even when a getter returns null.
            map.put("m", waybill.getMobile());
            map.put("fci", waybill.getFromCityId());
            map.put("tci", waybill.getToCityId());
            map.put("nts", waybill.getNotes());
            map.put("ct", waybill.getCargoType());
            rh.execute(new RequestParams(map));
        }
    }
}
