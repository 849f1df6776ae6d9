/*
 * Routes a tap on the category grid to a feature by comparing the item's name with localized
 * string resources. Freight and vehicle queries reset FilterStore and open MsgboardActivity2.
 * Publish, insurance and transportation-card entries open their screens, and the ID-card entry
 * runs FreeIdCheckClickHandler. The online-vehicle entry opens OnlineVehicleListActivity only once
 * a region is known. A name equal to none of these strings does nothing.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solnorix.android.activity.insurance.InsuranceProtocolActivity;
import com.solnorix.android.model.NamedCount;
import com.solnorix.android.request.FreeIdCheckClickHandler;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.location.LocationTask;
import com.evlatia.common.R;

import java.util.ArrayList;

final class ConsignorCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final ConsignorCategoryTabActivity activity;

    ConsignorCategoryItemClickListener(ConsignorCategoryTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position is the adapter position, so it indexes these items directly.
        ArrayList categories = this.activity.categoryAdapter.getItems();

        // Only positions within the category list are handled
        if (position < categories.size()) {
            // Any exception in here, such as an item that is not a NamedCount or a null name, is
            // only printed. A screen already started before the failure stays started.
            try {
                NamedCount namedCount = (NamedCount) categories.get(position);
                // This local is the same object as the field and serves as the intent's context.
                ConsignorCategoryTabActivity activity = this.activity;
                // One Intent is reused, and each matching branch sets its target class before
                // starting it. The checks are separate ifs, so a name equal to two resource
                // strings would start two screens.
                Intent intent = new Intent();
                if (namedCount.getName().equals(this.activity.getString(R.string.query_freight))) {
                    // FilterStore is cleared first so filters from an earlier search do not carry
                    // over. Then origin place and city are set to -1 and the title to "C"; the
                    // vehicle branch differs only in using title "V".
                    FilterStore.clear();
                    FilterStore.setFromPlaceId(-1L);
                    FilterStore.setFromCityId(-1L);
                    FilterStore.setTitle("C");
                    intent.setClass(activity, MsgboardActivity2.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.query_vehicle))) {
                    FilterStore.clear();
                    FilterStore.setFromPlaceId(-1L);
                    FilterStore.setFromCityId(-1L);
                    FilterStore.setTitle("V");
                    intent.setClass(activity, MsgboardActivity2.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.publish_freight_msg))) {
                    intent.setClass(activity, PostFreightMessageActivity.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.publish_vehicle))) {
                    intent.setClass(activity, PostVehicleMessageActivity.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.insurance))) {
                    intent.setClass(activity, InsuranceProtocolActivity.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.transportationCard))) {
                    intent.setClass(activity, TransportationCardActivity.class);
                    this.activity.startActivity(intent);
                }

                if (namedCount.getName().equals(this.activity.getString(R.string.check_id_card))) {
                    new FreeIdCheckClickHandler(this.activity).onClick();
                }
                
                if (namedCount.getName().equals(this.activity.getString(R.string.online_vehicle)))  {
                    Intent onlineVehicleIntent = new Intent(activity, OnlineVehicleListActivity.class);
                    // With no selected address, the list opens only if service info exists, its
                    // cityId is above 0 and RegionCache knows that city. For example, cityId 0
                    // shows the relocate toast and starts LocationTask(true) instead of opening
                    // the list.
                    if (RegionSelection.getSelectedAddress() == null)  {
                        UserInfo2 info2 = CallerContext.getServiceInfo();
                        if (info2 == null) {  // If user info is null, then force to relocate
                            Toast.makeText(activity, this.activity.getString(R.string.relocate), Toast.LENGTH_SHORT).show();
                            new LocationTask(true).start();
                        } else {
                            long cityId = info2.getCityId();
                            // If the user's city is unknown, then force to relocate
                            if (cityId <= 0 || RegionCache.getRegion(cityId) == null) {
                                Toast.makeText(activity, this.activity.getString(R.string.relocate), Toast.LENGTH_SHORT).show();
                                new LocationTask(true).start();
                            } else {
                                activity.startActivity(onlineVehicleIntent);
                            }
                        }
                    } else {
                        activity.startActivity(onlineVehicleIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
