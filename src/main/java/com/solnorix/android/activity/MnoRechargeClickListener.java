/*
 * When the activity's input check passes, copies the card number and password into the shared
 * payment configuration, passes that configuration to the recharge confirmation screen and closes
 * this one.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class MnoRechargeClickListener implements View.OnClickListener {

    final MNOActivity activity;

    MnoRechargeClickListener(MNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If the check fails, nothing is copied and the screen stays open.
        if (this.activity.checkInput()) {
            Intent intent = new Intent(this.activity, ConfirmRechargeActivity.class);
            PaymentBoardActivity.paymentConfig.setCardNumber(this.activity.cardNumEdit.getText().toString());
            PaymentBoardActivity.paymentConfig.setCardPassword(this.activity.cardPasswordEdit.getText().toString());
            intent.putExtra("buyProduct", PaymentBoardActivity.paymentConfig);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
