/*
 * Opens ModifyPasswordBoardActivity from MyCenterActivity on click, without checking login state
 * and without extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class ModifyPasswordClickListener implements View.OnClickListener {
    
    ModifyPasswordClickListener(final MyCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activity.startActivity(new Intent(this.activity,
                ModifyPasswordBoardActivity.class));
    }
    
    final MyCenterActivity activity;
    
}
