/*
 * After OpenAgpsTask's own success handling runs, fills the vehicle list adapter's shared dialog
 * and shows it. The map button is hidden, and the message says an authorization SMS was sent to
 * the driver, who must reply Y.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.request.OpenAgpsTask;

// 授权短信
final class LocateAuthSmsTask extends OpenAgpsTask {
    final MenuItemClickListener menuListener;

    LocateAuthSmsTask(MenuItemClickListener menuListener, Activity activity) {
        super(activity);
        this.menuListener = menuListener;
    }

    @Override
    protected final void onSucceed(Void result) {
        super.onSucceed(result);
        this.menuListener.adapter.mapButton.setVisibility(View.GONE);
        this.menuListener.adapter.titleView.setText("确认信息");
        this.menuListener.adapter.messageView.setText("定位授权短信已经发送到司机手机上，请通知司机回复定位授权短信:'Y'。回复后，您将可以通过平台实时获取司机的地理位置信息。");
        this.menuListener.adapter.dialog.show();
    }
}
