/*
 * Uploads an image through UploadImagesTask to /mobile/waybill/update-one-image.do and parses the
 * reply into a WaybillSyncSet with the shared TrackPointParser. saveResult then passes that set to
 * WaybillSync for the current user, bringing the local waybill data in line with the reply.
 */
package com.solnorix.android.waybill.task;

import android.app.Activity;
import android.app.ProgressDialog;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.parser.TrackPointParser;
import com.solnorix.android.request.UploadImagesTask;
import com.solnorix.android.waybill.sync.WaybillSync;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.region.CallerContext;

/**
 * @title:更新单张运单
 */
public class UpdateOneImageTask extends UploadImagesTask {

    public UpdateOneImageTask(final Activity context,
                              ProgressDialog pd,
                              String imgDir) {
        super(context,
                pd,
                imgDir);
    }

    @Override
    protected final String getPath() {
        return "/mobile/waybill/update-one-image.do";
    }

    @Override
    protected final void saveResult(Object obj) {
        // The cast relies on the parser from createParser below producing a WaybillSyncSet.
        WaybillSyncSet waybillSyncSet = (WaybillSyncSet) obj;
        //save waybill to Local db
        UserInfo2 userInfo2 = CallerContext.getServiceInfo();
        // With no user info available, the reply is not applied locally.
        if (userInfo2 != null){
            WaybillSync.syncWaybills(userInfo2.getUserId(), waybillSyncSet);
        }
    }

    @Override
    protected final DataProvider<WaybillSyncSet> createParser() {
        return TrackPointParser.getInstance();
    }
}
