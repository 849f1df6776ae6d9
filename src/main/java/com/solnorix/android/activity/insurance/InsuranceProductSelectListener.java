/*
 * Reacts to a plan chosen in the spinner of BaseInsuranceInfoActivity: it makes the plan current,
 * shows its description, maximum amount and rate, and recomputes the premium from the freight
 * amount already entered, warning when that premium exceeds the remaining balance.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

import java.text.DecimalFormat;

final class InsuranceProductSelectListener implements AdapterView.OnItemSelectedListener {
    final BaseInsuranceInfoActivity activity;

    InsuranceProductSelectListener(BaseInsuranceInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
        final double rate;
        // With no plans loaded the selection is ignored, which also keeps plans.get(pos) from
        // running on an empty list.
        if (activity.plans == null || activity.plans.isEmpty()) return;
        activity.insurancePlan = activity.plans.get(pos);
        activity.insuranceTypeTip.setText(activity.insurancePlan.getItemContent());
        activity.franchiseView.setText(activity.insurancePlan.getMaxAmountText());
        // The rate is shown per mille, so a rate of 0.002 appears as 2.0‰.
        activity.rateView.setText(Double.valueOf(activity.insurancePlan.getRate()) * 1000d + "‰");
        try {
            // The amount is entered in units of ten thousand; a blank or non-numeric field throws
            // NumberFormatException and is only logged, leaving the plan details already shown.
            double freightPrice = Double.parseDouble(activity.freightPriceEdit.getText().toString()) * 10000;
            // Unlike the text watcher there is no minimum check here; only exceeding the maximum
            // clears the premium with a toast.
            if (freightPrice > activity.insurancePlan.getMaxAmount()) {
                activity.premiumView.setText("");
                Toast.makeText(activity, activity.getString(R.string.overrunBiggest), Toast.LENGTH_LONG).show();
            } else {
                if (activity.insurancePlan != null && freightPrice > 0) {
                    rate = Double.valueOf((activity.insurancePlan.getRate()));
                    double premiumTotal = freightPrice * rate;
                    DecimalFormat df = new DecimalFormat("#0.0");
                    activity.premiumView.setText(df.format(premiumTotal));
                } else {
                    activity.premiumView.setText("");
                }
                String premium = activity.premiumView.getText().toString();
                if (StringUtils.isNotBlank(premium)) {
                    // The last character of the displayed premium is dropped before parsing.
                    String premiumProcessed = premium.substring(0, premium.length() - 1);
                    double premiumD = Double.valueOf(premiumProcessed);
                    if (premiumD > activity.remainingMoney) {
                        Toast.makeText(activity, activity.getString(R.string.freightPriceOverAmount), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (NumberFormatException e) {
            Logger.error(BaseInsuranceInfoActivity.simpleName, e.toString());
        }
    }

    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
