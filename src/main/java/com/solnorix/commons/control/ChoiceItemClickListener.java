/*
 * Handles a tap in the ChoiceActionBase chooser: it closes the owner's dialog, which the owner's
 * onClick set, then runs the owner's action on the tapped entry.
 */
package com.solnorix.commons.control;

import android.view.View;
import android.widget.AdapterView;

final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final ChoiceActionBase owner;

    ChoiceItemClickListener(ChoiceActionBase action) {
        this.owner = action;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.dialog.dismiss();
        String item = (String) parent.getItemAtPosition(position);
        owner.performAction(item);
    }

}
