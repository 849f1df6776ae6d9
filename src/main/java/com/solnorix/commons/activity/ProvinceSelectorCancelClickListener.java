/*
 * Closes the province selector with RESULT_CANCELED and no data, which matches the back-key
 * handling in ProvinceSelector.onKeyDown.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.view.View;

final class ProvinceSelectorCancelClickListener implements View.OnClickListener {

    final ProvinceSelector selector;

    ProvinceSelectorCancelClickListener(ProvinceSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        selector.setResult(Activity.RESULT_CANCELED);
        selector.finish();
    }
}
