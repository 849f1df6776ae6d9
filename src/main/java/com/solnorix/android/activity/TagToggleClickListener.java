/*
 * Makes a tap anywhere on a row toggle that row's checkbox. The toggle fires the checkbox's change
 * listener, such as TagCheckedChangeListener, which then updates the Item.
 */
package com.solnorix.android.activity;

import android.view.View;

final class TagToggleClickListener implements View.OnClickListener {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    final MyGarageFilterActivity.CheckableListAdapter.ViewHolder holder;

    TagToggleClickListener(
            MyGarageFilterActivity.CheckableListAdapter owner,
            MyGarageFilterActivity.CheckableListAdapter.ViewHolder holder) {

        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.checkBox.toggle();
    }

}
