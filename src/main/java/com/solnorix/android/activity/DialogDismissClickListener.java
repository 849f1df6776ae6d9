/*
 * Closes the given ListButtonDialog when the view it is attached to is clicked; it holds no state
 * beyond that dialog.
 */
package com.solnorix.android.activity;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    final MyGarageFilterActivity.ListButtonDialog dialog;

    DialogDismissClickListener(MyGarageFilterActivity.ListButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
