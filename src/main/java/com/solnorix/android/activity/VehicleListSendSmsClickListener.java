/*
 * Collects up to 15 selected vehicles from the current list and opens the SMS screen with two
 * strings. driverInfo joins id and number as "id,number|id,number", and vehicleId joins the ids
 * with commas. Nothing opens when the selection is empty or the mode is 0.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.model.Record;

import java.util.Iterator;

 final class VehicleListSendSmsClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  VehicleListSendSmsClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    StringBuffer driverInfo = new StringBuffer();
    StringBuffer vehicleIds = new StringBuffer();
    int selectedCount;
    Iterator iterator;
    Record record;
    if(activity.filterMode == 1) {
      if(!activity.openedSelected.isEmpty()) {
        selectedCount = 0;
        iterator = activity.openedSelected.values().iterator();
        while(iterator.hasNext()) {
          record = (Record)iterator.next();
          // at most 15 vehicles per SMS
          if(++selectedCount > 15) {
            Toast.makeText(activity, "发送短信最多只能选择15辆车", Toast.LENGTH_SHORT).show();
            break;
          }
          driverInfo.append(record.getId()).append(",").append(record.getNumber()).append("|");
          vehicleIds.append(record.getId()).append(",");
        }
      }
    } else if(activity.filterMode == 2 && !activity.unopenedSelected.isEmpty()) {
      selectedCount = 0;
      iterator = activity.unopenedSelected.values().iterator();
      while(iterator.hasNext()) {
        record = (Record)iterator.next();
        if(++selectedCount > 15) {
          Toast.makeText(activity, "发送短信最多只能选择15辆车", Toast.LENGTH_SHORT).show();
          break;
        }
        driverInfo.append(record.getId()).append(",").append(record.getNumber()).append("|");
        vehicleIds.append(record.getId()).append(",");
      }
    }

    // Trims the final "|" and ","; for example, ids 3 and 8 with numbers A1 and B2 give
    // "3,A1|8,B2" and "3,8".
    if(StringUtils.isNotBlank(driverInfo.toString())) {
      vehicleIds = vehicleIds.delete(vehicleIds.length() - 1, vehicleIds.length());
      driverInfo = driverInfo.delete(driverInfo.length() - 1, driverInfo.length());
    }

    // Both strings must be non-blank before the screen opens.
    if(StringUtils.isNotBlank(driverInfo.toString()) && StringUtils.isNotBlank(vehicleIds.toString())) {
      Intent intent = new Intent(activity, SendSmsActivity.class);
      intent.putExtra("driverInfo", driverInfo.toString());
      intent.putExtra("vehicleId", vehicleIds.toString());
      activity.startActivity(intent);
    }
  }
}
