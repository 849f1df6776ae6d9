/*
 * Moves from SvipIntroduceActivity to BankAccountActivity on click and finishes the introduction
 * screen, so going back from the account screen does not return to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class SvipIntroduceClickListener implements android.view.View.OnClickListener {
    final SvipIntroduceActivity activity;

    SvipIntroduceClickListener(SvipIntroduceActivity svipintroduceactivity) {
        activity = svipintroduceactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity, BankAccountActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
