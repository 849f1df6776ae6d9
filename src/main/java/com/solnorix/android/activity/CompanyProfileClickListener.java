/*
 * Opens CompanyProfileActivity from MyCenterActivity for a logged-on user. When WuliuQQApplication
 * reports no login, it shows the short not_logged toast and starts nothing.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class CompanyProfileClickListener implements View.OnClickListener
{
    CompanyProfileClickListener(final MyCenterActivity activity)
    {
        this.activity = activity;
    }
    
    
    @Override
    public final void onClick(final View v)
    {
        // Login is checked at click time, so the same button works once the user has logged in.
        if (!WuliuQQApplication.isLoggedOn())
        {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.not_logged),
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            this.activity.startActivity(new Intent(this.activity,
                    CompanyProfileActivity.class));
        }
    }
    
    final MyCenterActivity activity;
}
