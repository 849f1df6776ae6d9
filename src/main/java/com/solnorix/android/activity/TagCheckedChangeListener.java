/*
 * Copies a checkbox's state into its Item's checked flag whenever the state changes, so the
 * adapter's data follows what the user ticks.
 */
package com.solnorix.android.activity;

import android.widget.CompoundButton;

final class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MyGarageFilterActivity.CheckableListAdapter owner;

    final MyGarageFilterActivity.Item tag;

    TagCheckedChangeListener(MyGarageFilterActivity.CheckableListAdapter owner, MyGarageFilterActivity.Item tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.tag.checked = checked;
    }

}
