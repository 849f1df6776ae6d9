/*
 * Dialog callback for the waybill editor. When started, it uploads the editor's images for the
 * request code given at construction; when stopped, it closes the editor.
 */
package com.solnorix.android.activity;

import com.solnorix.a.callback.StartStopCallback;

final class WaybillDialogCallback extends StartStopCallback {
    final EditWaybillActivity activity;
    final int requestCode;

    WaybillDialogCallback(EditWaybillActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onStart() {
        activity.uploadImages(requestCode);
    }

    @Override
    public final void onStop() {
        activity.finish();
    }
}
