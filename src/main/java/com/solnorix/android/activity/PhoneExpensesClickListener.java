/*
 * Opens RechargeCenterActivity from MyCarbarnActivity for the phone-expenses product category. It
 * passes that category's code as the "catalogId" extra and the recharge_phone_expenses string as
 * the "title" extra.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.evlatia.common.R;

final class PhoneExpensesClickListener implements
        View.OnClickListener
{
    PhoneExpensesClickListener(final MyCarbarnActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        final Intent intent = new Intent(this.activity, RechargeCenterActivity.class);
        intent.putExtra("catalogId",
                RechargeCenterActivity.ProductCategory.PHONE_EXPENSES.getCode());
        intent.putExtra("title",
                this.activity.getString(R.string.recharge_phone_expenses));
        this.activity.startActivity(intent);
    }

    final MyCarbarnActivity activity;
}
