/*
 * Opens a fresh edit dialog for one IdCard on each click. The dialog is stored in the adapter's
 * dialog field before it is shown, so its button handlers can reach it.
 */
package com.solnorix.android.adapter;

import android.view.View;

import com.solnorix.commons.bean.IdCard;

final class ModifyClickListener implements View.OnClickListener {
    final IdCardAdapter adapter;
    final IdCard info;

    ModifyClickListener(IdCardAdapter adapter, IdCard info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog = adapter.createModifyDialog(info);
        // Not cancelable, so the dialog closes only through its buttons.
        adapter.dialog.setCancelable(false);
        adapter.dialog.show();
    }
}
