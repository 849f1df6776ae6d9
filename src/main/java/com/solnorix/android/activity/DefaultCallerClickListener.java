/*
 * Opens DefaultCallerSettingActivity from MyCenterActivity on click, with no login check and no
 * extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class DefaultCallerClickListener implements View.OnClickListener
{
    DefaultCallerClickListener(final MyCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        this.activity.startActivity(new Intent(this.activity, DefaultCallerSettingActivity.class));
    }

    final MyCenterActivity activity;
}
