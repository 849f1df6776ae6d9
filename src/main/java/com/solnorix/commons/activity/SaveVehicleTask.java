/*
 * Success callback for the vehicle profile save. It holds every value submitted with the request
 * and, once the request returns, writes them into the cached profile object and confirms with a
 * toast. Unlike the company callback, it leaves the editor open.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.TaskListener;

/**
 * The fields are fixed at construction, so the profile receives the values that were sent even if
 * the form changed while the request ran.
 */
final class SaveVehicleTask extends TaskListener.BaseActivityTask {
  final SaveProfileClickListener outer;
  final UserInfo2 vehicle;
  final String plateNo;
  final long vehicleBrandId;
  final int lengthIndex;
  final String endPlace;
  final int truckTypeIndex;
  final int energyTypeIndex;
  final int width;
  final String vehicleLicense;
  final String iconName;
  final String iconNumber;
  final String tel;
  final String mobile;
  final String mobile2;
  final String qq;
  
  SaveVehicleTask(
      final SaveProfileClickListener outer, 
      final Activity activity, 
      final UserInfo2 vehicle, 
      final String plateNo,
      final long vehicleBrandId,
      final int lengthIndex, 
      final String endPlace, 
      final int truckTypeIndex, 
      final int energyTypeIndex, 
      final int width,
      final String vehicleLicense, 
      final String iconName, 
      final String iconNumber,
      final String tel, 
      final String mobile, 
      final String mobile2, 
      final String qq) {
    super(activity);
    
    this.outer = outer;
    this.vehicle = vehicle;
    this.plateNo = plateNo;
    this.vehicleBrandId = vehicleBrandId;
    this.lengthIndex = lengthIndex;
    this.endPlace = endPlace;
    this.truckTypeIndex = truckTypeIndex;
    this.energyTypeIndex = energyTypeIndex;
    this.width = width;
    this.vehicleLicense = vehicleLicense;
    this.iconName = iconName;
    this.iconNumber = iconNumber;
    this.tel = tel;
    this.mobile = mobile;
    this.mobile2 = mobile2;
    this.qq = qq;
  }

  @Override
  public final void onResult(final Object data) {
    // Both category keys get the selected category id, as in the company callback.
    vehicle.setCid(outer.activity.selectedCategoryId);
    vehicle.setCntid(outer.activity.selectedCategoryId);
    // plateNo is the stored plate when one existed, otherwise the one built from the form inputs.
    vehicle.setPlateNo(plateNo);
    vehicle.setVehicleBrandId(vehicleBrandId);
    // The index fields are spinner positions, and width is already offset by two.
    vehicle.setLengthIndex(lengthIndex);
    vehicle.setEndPlace(endPlace);
    vehicle.setTruckTypeIndex(truckTypeIndex);
    vehicle.setEnergyTypeIndex(energyTypeIndex);
    vehicle.setWidth(width);
    vehicle.setVehicleLicense(vehicleLicense);
    // iconName goes to both the icon name setter and the bank setter, and iconNumber goes to the
    // account setter.
    vehicle.setIconName(iconName);
    vehicle.setBank(iconName);
    vehicle.setAccount(iconNumber);
    vehicle.setTel(tel);
    vehicle.setMobile(mobile);
    vehicle.setMobile1(mobile2);
    vehicle.setQq(qq);
    // There is no finish call, so the user stays on the editor after a vehicle save.
    Toast.makeText(activity, R.string.save_success, Toast.LENGTH_LONG).show();
  }
}
