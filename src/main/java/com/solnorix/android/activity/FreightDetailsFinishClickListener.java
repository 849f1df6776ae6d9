/*
 * Closes the freight details screen on click.
 */
package com.solnorix.android.activity;

import android.view.View;

final class FreightDetailsFinishClickListener implements View.OnClickListener
{
    final FreightDetailsActivity activity;

    FreightDetailsFinishClickListener(FreightDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        this.activity.finish();
    }
}
