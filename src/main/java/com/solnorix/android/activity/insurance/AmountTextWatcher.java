/*
 * Recomputes the premium as the freight amount is typed on BaseInsuranceInfoActivity, using the
 * selected plan's limits and rate, and warns when the premium exceeds the remaining balance.
 */
package com.solnorix.android.activity.insurance;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

import java.text.DecimalFormat;

final class AmountTextWatcher implements TextWatcher {
    final BaseInsuranceInfoActivity activity;

    AmountTextWatcher(BaseInsuranceInfoActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            // The field holds the amount in units of ten thousand, so typing 5 gives 50000; a
            // blank or non-numeric entry throws here and the catch below logs it.
            double freightPrice = Double.parseDouble(activity.freightPriceEdit.getText().toString()) * 10000;
            if (activity.insurancePlan == null)
                return;
            // Below the minimum the premium is cleared with a toast; above the maximum it is
            // cleared without one.
            if (freightPrice < activity.insurancePlan.getMinAmount()) {
                activity.premiumView.setText("");
                Toast.makeText(activity, activity.getString(R.string.underLeast), Toast.LENGTH_LONG).show();
            } else if (freightPrice > activity.insurancePlan.getMaxAmount()) {
                activity.premiumView.setText("");
            } else {
                if (activity.insurancePlan != null && freightPrice > 0) {

                    double rate = Double.valueOf(activity.insurancePlan.getRate());
                    // With a rate of 0.0003, an amount of 50000 gives 15.0 after formatting to one
                    // decimal.
                    double premiumTotal = freightPrice * rate;
                    DecimalFormat df = new DecimalFormat("#0.0");
                    activity.premiumView.setText(df.format(premiumTotal));
                } else if (freightPrice < 1) {
                    activity.premiumView.setText("");
                }
                // Parses whatever the premium view now shows, so a cleared view throws and is
                // logged rather than compared with remainingMoney.
                double premium = Double.valueOf(activity.premiumView.getText().toString());
                if (premium > activity.remainingMoney) {
                    Toast.makeText(activity, activity.getString(R.string.freightPriceOverAmount), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.error(BaseInsuranceInfoActivity.simpleName, e.toString());
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
