package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Vehicle;
import com.solnorix.android.parser.VehicleParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

/**
 * Secure request to the LOC host for one vehicle's details at the fixed path below. The shared
 * VehicleParser turns the response into a Vehicle.
 */
public class VehicleDetailRequest extends ResponseHandler<Vehicle> {
   public VehicleDetailRequest(Activity activity) {
      super(activity);
   }

   @Override
   protected final HostType getServiceType() {
      return HostType.LOC;
   }

   @Override
   protected final boolean isSecure() {
      return true;
   }

   @Override
   protected final DataProvider<Vehicle> createParser() {
      return VehicleParser.getInstance();
   }

   @Override
   protected final String getPath() {
      return "/mobile/myvehicle/vehicle-detail.do";
   }
}
