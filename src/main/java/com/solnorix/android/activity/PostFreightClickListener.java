/*
 * Click listener that opens PostFreightMessageActivity from the consignor tab screen with no
 * intent extras; the clicked view is not used.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class PostFreightClickListener
        implements android.view.View.OnClickListener
{

    final AnotherConsignorCategoryTabActivity activity;

    PostFreightClickListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity, PostFreightMessageActivity.class));
    }
}
