/*
 * Closes the city selector with RESULT_CANCELED and no data. ProvinceSelector.onActivityResult
 * ignores that result, so the province list stays open.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.view.View;

final class CitySelectorCancelClickListener implements View.OnClickListener {

    final CitySelector selector;

    CitySelectorCancelClickListener(CitySelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        selector.setResult(Activity.RESULT_CANCELED);
        selector.finish();
    }

}
