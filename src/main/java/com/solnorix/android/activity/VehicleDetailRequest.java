package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.bean.VehicleInfo;
import com.solnorix.android.parser.VehicleParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostType;

/**
 * Secure request to the LOC host for one vehicle's details at the fixed path below. The shared
 * VehicleParser turns the response into a VehicleInfo.
 */
public class VehicleDetailRequest extends ResponseHandler<VehicleInfo> {
   public VehicleDetailRequest(Activity activity) {
      super(activity);
   }

   @Override
   protected final HostType getHostType() {
      return HostType.LOC;
   }

   @Override
   protected final boolean isSecure() {
      return true;
   }

   @Override
   protected final DataProvider<VehicleInfo> getParser() {
      return VehicleParser.getInstance();
   }

   @Override
   protected final String getPath() {
      return "/mobile/myvehicle/vehicle-detail.do";
   }
}
