/*
 * Handles taps on views tagged with an ExtendedItem, acting on the item's detail once the host
 * activity's banner is shown: a "dialog" action shows the detail message, and an "open_url" action
 * opens the detail URL.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnorix.android.model.ExtendedItem;

final class AnotherConsignorTagClick implements android.view.View.OnClickListener {

    AnotherConsignorTagClick(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity) {
        super();
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view) {
        ExtendedItem item = (ExtendedItem) view.getTag();
        // Nothing happens unless the tag holds an item, bannerShown is set and detail exists; any
        // action other than the two below is ignored as well.
        if (item != null && activity.bannerShown && item.detail != null)
            if ("dialog".equalsIgnoreCase(item.detail.action))
                activity.showMessageDialog(item.detail.message);
            else
            if ("open_url".equalsIgnoreCase(item.detail.action)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(item.detail.url));
                activity.startActivity(intent);
                return;
            }
    }

    final AnotherConsignorCategoryTabActivity activity;
}
