package com.solnorix.android.activity;

import com.solnorix.a.callback.ClearOnlyCallback;

/**
 * The upload tip's only button: keeps the entered data and uploads the picked photos.
 */
final class UploadTipDialogListener extends ClearOnlyCallback {
    final CreditCertificationActivity activity;

    UploadTipDialogListener(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        activity.saveInput();
        activity.uploadPhotos();
    }
}
