/*
 * Sends a click in MyCenterActivity to a certification screen chosen by the current user's auth
 * status. A user who is not logged on only gets the short not_logged toast. Otherwise the user
 * info from CallerContext picks the target activity, and the status name is passed as the intent
 * action.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

final class AuthenticationClickListener implements View.OnClickListener
{
    AuthenticationClickListener(final MyCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        if (!WuliuQQApplication.isLoggedOn())
        {
            Toast.makeText(this.activity, this.activity.getString(R.string.not_logged),
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            final Intent intent = new Intent();
            UserInfo2 userInfo2 = CallerContext.getServiceInfo();
            // With no user info in CallerContext, the click does nothing.
            if (null != userInfo2)
            {
                final UserInfo2.AuthStatus status = userInfo2.getAuthStatus();
                if (null != status)
                {
                    // Invalid and Unaudited go to CreditCertificationActivity, while Valid and
                    // Applying go to AuthenticationDetailActivity. Each case sets an action equal
                    // to its status name; for example, Applying sets "Applying".
                    switch (status)
                    {
                        case Invalid:
                            intent.setClass(this.activity, CreditCertificationActivity.class);
                            intent.setAction("Invalid");
                            break;
                        case Valid:
                            intent.setClass(this.activity, AuthenticationDetailActivity.class);
                            intent.setAction("Valid");
                            break;
                        case Applying:
                            intent.setClass(this.activity, AuthenticationDetailActivity.class);
                            intent.setAction("Applying");
                            break;
                        case Unaudited:
                            intent.setClass(this.activity, CreditCertificationActivity.class);
                            intent.setAction("Unaudited");
                            break;
                        default:
                            break;
                    }
                }
                // When the status is null, the intent has no target class. Any exception from
                // startActivity is logged under MyCenterActivity's simple name instead of being
                // thrown.
                try
                {
                    this.activity.startActivity(intent);
                }
                catch (final Exception ex)
                {
                    Logger.error(MyCenterActivity.class.getSimpleName(), ex.toString());
                }
            }
        }
    }
    
    final MyCenterActivity activity;
}
