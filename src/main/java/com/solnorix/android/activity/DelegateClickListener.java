/*
 * Click listener for the consignor tab screen that, on every click, builds a new
 * FreeIdCheckClickHandler bound to that activity and runs its onClick; the clicked view is not
 * used.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.FreeIdCheckClickHandler;

final class DelegateClickListener
        implements android.view.View.OnClickListener
{

    final AnotherConsignorCategoryTabActivity activity;

    DelegateClickListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view)
    {
        (new FreeIdCheckClickHandler(activity)).onClick();
    }
}
