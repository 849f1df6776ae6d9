package com.solnorix.android.activity;

import a.a.a.b.b_2;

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
        // The dashboard opens only when b_2.b accepts the action and it equals "LoginActivity";
        // the board finishes either way.
        if (b_2.b(action) && action.equals("LoginActivity")) {
            activity.startActivity(new Intent(activity, ConsignorDashboardActivity.class));
        }
        activity.finish();
    }
}
