/*
 * Opens the card details screen for a tapped search result. It takes the UserInfo2 at the tapped
 * position in the activity's results and builds a route text from its region ids through
 * RegionCache. That text and the contact fields are passed as string extras to
 * CardDetailsActivity.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.RegionCache;

import java.util.List;

final class CardDetailsClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final SearchResultActivity activity;

    CardDetailsClickListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
                                  long l) {
        // The list position indexes results directly, so positions must match the result list
        // one-to-one. The footer row's id is negative and opens nothing.
        if (l < 0) {
            return;
        }
        UserInfo2 userinfo2 = activity.results.get(i);
        List list = userinfo2.getDestinationIds();
        List list1 = userinfo2.getDepartureIds();
        StringBuilder stringbuilder = new StringBuilder();
        // Only the first departure id is used. When there is none, the route text starts directly
        // with the destinations and has no separator.
        if (list1.size() != 0) {
            stringbuilder.append(RegionCache.getRegionPath(((Long) list1.get(0))
                    .longValue()));
            stringbuilder.append("\u21d4");
        }
        // Every destination path is followed by a comma, including the last. So departure A with
        // destinations B and C gives A, the separator, then B,C, with a trailing comma.
        for (int j = 0; j < list.size(); j++) {
            stringbuilder.append(RegionCache.getRegionPath(((Long) list.get(j))
                    .longValue()));
            stringbuilder.append(",");
        }

        Intent intent = new Intent(activity, CardDetailsActivity.class);
        intent.putExtra("company", userinfo2.getCompanyName());
        intent.putExtra("special", stringbuilder.toString());
        intent.putExtra("contact", userinfo2.getContactName());
        intent.putExtra("mobile", userinfo2.getMobile());
        intent.putExtra("tel", userinfo2.getTelephone());
        intent.putExtra("address", userinfo2.getAddress());
        intent.putExtra("name", userinfo2.getUserName());
        intent.putExtra("url", userinfo2.getCardUrl());
        activity.startActivity(intent);
    }
}
