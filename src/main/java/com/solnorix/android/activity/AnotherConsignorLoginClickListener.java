/*
 * A click on the consignor category tab screen starts LoginActivity. Nothing calls finish, so the
 * tab screen stays beneath the login screen.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class AnotherConsignorLoginClickListener
        implements android.view.View.OnClickListener
{

    final AnotherConsignorCategoryTabActivity activity;

    /**
     * Each click opens a new LoginActivity.
     */
    AnotherConsignorLoginClickListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
