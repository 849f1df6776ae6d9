/*
 * Keeps the shared payment configuration in step with the selected product radio button. It stores
 * the checked id, then looks up the product with that id and copies its price and name.
 */
package com.solnorix.android.activity;

import android.widget.RadioGroup;

import com.solnorix.commons.bean.ProductSummary;

final class MnoCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MNOActivity activity;

    MnoCheckedChangeListener(MNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.activity.selectedIndex = checkedId;
        PaymentBoardActivity.paymentConfig.setSelectedId(String.valueOf(radioGroup.getCheckedRadioButtonId()));

        // The search stops at the first product whose id matches. If none matches, the price and
        // name keep their earlier values.
        for (int index = 0; index < this.activity.products.size(); index++) {
            ProductSummary product = this.activity.products.get(index);
            if (product.getId() == radioGroup.getCheckedRadioButtonId()) {
                PaymentBoardActivity.paymentConfig.setPrice(String.valueOf(product.getPrice()));
                PaymentBoardActivity.paymentConfig.setName(product.getName());
                break;
            }
        }
    }
}
