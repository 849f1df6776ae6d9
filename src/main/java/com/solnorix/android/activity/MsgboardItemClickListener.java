/*
 * Opens the freight details screen for a tapped message row and copies the row map's values into
 * Intent extras, key by key.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class MsgboardItemClickListener implements AdapterView.OnItemClickListener {
    final MsgboardActivity activity;

    MsgboardItemClickListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map itemData = (Map) parent.getItemAtPosition(position);
        // The pull-to-refresh header row has no item.
        if (itemData == null) {
            return;
        }

        // Open the freight detail activity and pass the item data to it.
        Intent intent = new Intent(activity, FreightDetailsActivity.class);

        // String.valueOf turns a missing id or dest into the text "null" instead of a null extra.
        // The other keys are cast, so each must hold a String or be absent.
        intent.putExtra("msgId", String.valueOf(itemData.get("id")));
        intent.putExtra("c", (String)itemData.get("c"));
        intent.putExtra("ct", (String)itemData.get("ct"));
        intent.putExtra("dep", (String)itemData.get("dep"));
        intent.putExtra("dest", String.valueOf(itemData.get("dest")));
        // The "mobile" extra is read from the row's "m" key.
        intent.putExtra("mobile", (String)itemData.get("m"));
        intent.putExtra("tel", (String)itemData.get("tel"));
        intent.putExtra("mnn", (String)itemData.get("mnn"));
        intent.putExtra("qq", (String)itemData.get("qq"));
        intent.putExtra("udn", (String)itemData.get("udn"));
        intent.putExtra("n", (String)itemData.get("n"));
        activity.startActivity(intent);
    }
}
