/*
 * Opens the login screen with the extra "not_show_jump_text" set to true.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class LoginRedirectClickListener implements View.OnClickListener
{
    final FreightDetailsActivity activity;

    LoginRedirectClickListener(FreightDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("not_show_jump_text", true);
        this.activity.startActivity(intent);
    }
}
