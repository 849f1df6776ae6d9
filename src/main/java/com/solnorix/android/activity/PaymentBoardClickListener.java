package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;

/**
 * 返回按钮点击事件。
 */
final class PaymentBoardClickListener implements View.OnClickListener {

    final PaymentBoardActivity activity;

    PaymentBoardClickListener(PaymentBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final String action = activity.getIntent().getAction();
        // The dashboard opens only when StringUtils.isNotEmpty accepts the action and it equals "LoginActivity";
        // the board finishes either way.
        if (StringUtils.isNotEmpty(action) && action.equals("LoginActivity")) {
            activity.startActivity(new Intent(activity, ConsignorDashboardActivity.class));
        }
        activity.finish();
    }
}
