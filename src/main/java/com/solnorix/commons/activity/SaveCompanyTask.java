/*
 * Success callback for the company profile save. Once the request returns, it copies the submitted
 * company fields, category ids and contact numbers into the cached profile object, confirms with a
 * toast and closes the editor. The values are captured when the form is submitted, so edits made
 * to the form later do not change what is stored.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.TaskListener;

final class SaveCompanyTask extends TaskListener.BaseActivityTask {
  final SaveProfileClickListener outer;
  final UserInfo2 vehicle;
  final String companyName;
  final String address;
  final String cityName;
  final String tel;
  final String mobile;
  final String mobile2;
  final String qq;
  
  SaveCompanyTask(
      final SaveProfileClickListener outer, 
      final Activity activity,
      final UserInfo2 vehicle, 
      final String companyName, 
      final String address,
      final String cityName, 
      final String tel, 
      final String mobile, 
      final String mobile2,
      final String qq) {
    super(activity);
    
    this.outer = outer;
    this.vehicle = vehicle;
    this.companyName = companyName;
    this.address = address;
    this.cityName = cityName;
    this.tel = tel;
    this.mobile = mobile;
    this.mobile2 = mobile2;
    this.qq = qq;
  }

  @Override
  public final void onResult(final Object data) {
    // Both cid and cntid get the same selected category id, whichever key the request used.
    vehicle.setCid(outer.activity.selectedCategoryId);
    vehicle.setCntid(outer.activity.selectedCategoryId);
    vehicle.setCompanyName(companyName);
    vehicle.setAddress(address);
    vehicle.setCityName(cityName);
    vehicle.setTel(tel);
    vehicle.setMobile(mobile);
    vehicle.setMobile1(mobile2);
    vehicle.setQq(qq);
    vehicle.setCategoryIds(outer.activity.selectedCategoryIds);
    
    Toast.makeText(activity, R.string.save_success, Toast.LENGTH_LONG).show();

    outer.activity.finish();
  }
  
}
