/*
 * Opens PaymentBoardActivity for the product being recharged, passing the activity's
 * rechargeProduct as an extra. The confirm screen stays open beneath it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class ConfirmRechargePaymentClickListener implements View.OnClickListener {

    final ConfirmRechargeActivity activity;

    ConfirmRechargePaymentClickListener(ConfirmRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PaymentBoardActivity.class);
        // The receiving screen has to read the extra under this same "buyProduct" key.
        intent.putExtra("buyProduct", activity.rechargeProduct);
        activity.startActivity(intent);
    }

}
