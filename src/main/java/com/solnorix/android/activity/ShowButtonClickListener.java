/*
 * Click handler that reveals the waybill screen's moreLayout and hides the button given at
 * construction. Because INVISIBLE is used rather than GONE, the button keeps its space.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Button;

final class ShowButtonClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;
    final Button button;

    ShowButtonClickListener(EditWaybillActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }


    @Override
    public final void onClick(View v) {
        activity.moreLayout.setVisibility(View.VISIBLE);
        button.setVisibility(View.INVISIBLE);
    }
}
