/*
 * Validates and submits the profile editor form. It requires at least one contact number and
 * builds the request parameters shared by both profile kinds. It then branches on whether the
 * cached profile is a vehicle: the vehicle path checks the plate and required selections, and the
 * company path checks the company name. Each path starts a ProfileSaveTask whose callback,
 * SaveVehicleTask or SaveCompanyTask, copies the submitted values into the cached profile only
 * after the request succeeds.
 */
package com.solnorix.commons.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.ProfileSaveTask;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;

import java.util.HashMap;

final class SaveProfileClickListener implements View.OnClickListener {
  final EditProfileActivity activity;
  
  SaveProfileClickListener(final EditProfileActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    // With no cached profile the click does nothing.
    final UserInfo2 vehicle = CallerContext.getServiceInfo();

    if (vehicle != null) {
      // 手机号码
      final String mobile = activity.mobileEdit.getText().toString();
      // 联系电话1
      final String mobile2 = activity.phoneEdit.getText().toString();
      // 联系电话2
      final String tel = activity.nameEdit.getText().toString();
      // QQ
      final String qq = activity.emailEdit.getText().toString();

      // The QQ field does not count here; at least one of the three phone fields must be
      // non-blank.
      if (StringUtils.isBlank(mobile) && StringUtils.isBlank(mobile2) && StringUtils.isBlank(tel)) {
        Toast.makeText(activity, "请至少填写一项联系方式", Toast.LENGTH_LONG).show();
        activity.mobileEdit.requestFocus();
      } else {
        final HashMap<String, Object> parameters = new HashMap<String, Object>();
        // The decimal length of the id chooses the key: more than four digits, such as 12345, is
        // sent as cntid, while 1234 or shorter is sent as cid.
        if (String.valueOf(activity.selectedCategoryId).length() > 4) {
          parameters.put("cntid", activity.selectedCategoryId);
        } else {
          parameters.put("cid", activity.selectedCategoryId);
        }
        
        parameters.put("tel", tel);
        parameters.put("mobile", mobile);
        parameters.put("mobile1", mobile2);
        parameters.put("qq", qq);
        
        // Each selected id becomes an entry of the form selectedCategoryId-id followed by a comma,
        // so category 7 with ids 3 and 9 gives "7-3,7-9,"; an empty selection leaves the value
        // empty.
        final StringBuilder ids = new StringBuilder();
        for (Long id : activity.selectedCategoryIds) {
          ids.append(activity.selectedCategoryId);
          ids.append("-");
          ids.append(id);
          ids.append(",");
        }
        parameters.put("sps", ids);

        // isVehicle decides which fields are validated and which callback receives the result.
        if (vehicle.isVehicle()) {
          // 车牌号
          String plateNo = vehicle.getPlateNo();
          // A plate already stored on the profile is kept and not resent; only when none is stored
          // is one assembled from the province, letter and digits inputs, upper-cased and sent as
          // pln.
          if (StringUtils.isBlank(plateNo)) {
            plateNo = "" + activity.provinceSpinner.getSelectedItem()
                + activity.plateLetterSpinner.getSelectedItem()
                + activity.plateDigitsEdit.getText();
            plateNo = plateNo.toUpperCase();
            // 验证车牌号
            if (plateNo.length() <= 2) {
              // Two characters or fewer is rejected, and focus moves to the digits field before
              // returning without a request.
              Toast.makeText(
                  activity,
                  String.format(activity.getString(R.string.input_required_format),
                      activity.getString(R.string.label_plate_no)), Toast.LENGTH_SHORT).show();
              activity.plateDigitsEdit.requestFocus();
              return;
            } else {
              parameters.put("pln", plateNo);
            }
          }

          // Spinner position 0 leaves the brand id at 0; position n reads industries entry n-1,
          // because the list is offset by one from the spinner positions.
          long vehicleBrandId = 0;
          final int vehicleBrandIndex = activity.industrySpinner.getSelectedItemPosition();
          if (vehicleBrandIndex > 0) {
            vehicleBrandId = activity.industries.get(vehicleBrandIndex - 1).getId();
          }

          // Length, truck type and energy type are sent as spinner positions, not ids.
          final int lengthIndex = activity.sizeSpinner.getSelectedItemPosition();

          final String endPlace = activity.taxNumberEdit.getText().toString();
          final int truckTypeIndex = activity.typeSpinner.getSelectedItemPosition();
          final int energyTypeIndex = activity.scopeSpinner.getSelectedItemPosition();
          // Width is the spinner position plus two, so the first axle entry gives width 2.
          final int width = activity.axleSpinner.getSelectedItemPosition() + 2;
          final String vehicleLicense = activity.foundedDateEdit.getText().toString();
          final String iconName = activity.bankEdit.getText().toString();
          final String iconNumber = activity.accountEdit.getText().toString();

          // Truck type and energy type at position 0 count as unselected; only the first failing
          // check shows a toast, and nothing is sent.
          if (truckTypeIndex == 0) {
            Toast.makeText(
                activity,
                String.format(activity.getString(R.string.input_required_format),
                    activity.getString(R.string.label_truck_type)), Toast.LENGTH_SHORT).show();
          } else
          if (energyTypeIndex == 0) {
            Toast.makeText(
                activity,
                String.format(activity.getString(R.string.input_required_format),
                    activity.getString(R.string.label_energy_type)), Toast.LENGTH_SHORT).show();
          } else

              if (width == 0) {
                Toast.makeText(
                    activity,
                    String.format(activity.getString(R.string.input_required_format),
                        activity.getString(R.string.label_width)), Toast.LENGTH_SHORT).show();
              } else {
            // The brand name and ebn values are sent straight from their fields and are not passed
            // to the callback.
            parameters.put("vb", vehicleBrandId);
            parameters.put("bn", activity.licenseNumberEdit.getText());
            parameters.put("eb", lengthIndex);
            parameters.put("ebn", activity.cityEdit.getText());
            parameters.put("ep", endPlace);
            parameters.put("tt", truckTypeIndex);
            parameters.put("tl", energyTypeIndex);
            parameters.put("w", width);
            parameters.put("vlt", vehicleLicense);
            parameters.put("icname", iconName);
            parameters.put("icnum", iconNumber);

            // The callback receives the plate as computed above, which is the stored plate when
            // one existed.
            new ProfileSaveTask(activity)
                .setCallback(new SaveVehicleTask(this, this.activity, vehicle, plateNo, vehicleBrandId, lengthIndex, endPlace, truckTypeIndex, energyTypeIndex, width, vehicleLicense, iconName, iconNumber, tel, mobile, mobile2, qq))
            .execute(new RequestParams(parameters));
          }
        } else {
          // 验证企业名称
          String companyName;
          // An existing company name on the profile passes the check; otherwise the form's company
          // field must be non-blank.
          final String originalCompanyName = vehicle.getCompanyName();
          if (StringUtils.isBlank(originalCompanyName)) {
            activity.companyName = activity.companyEdit.getText().toString();
            if (StringUtils.isBlank(activity.companyName)) {
              Toast.makeText(activity, String.format(
                  activity.getString(R.string.input_required_format),
                  activity.getString(R.string.label_company_name)), Toast.LENGTH_SHORT).show();
              activity.companyEdit.requestFocus();
              return;
            }
          } else {
            activity.companyName = originalCompanyName;
          }

          final String address = activity.addressEdit.getText().toString();
          final String cityName = activity.contactEdit.getText().toString();
          activity.companyName = activity.companyEdit.getText().toString();
          companyName = activity.companyName;
          parameters.put("cn", companyName);
          parameters.put("addr", address);
          parameters.put("cct", cityName);
          // validateInput on the editor gates the company request, and nothing is sent when it
          // fails.
          if (activity.validateInput()) {
            new ProfileSaveTask(activity)
                .setCallback(new SaveCompanyTask(this, activity, vehicle, companyName, address, cityName, tel, mobile, mobile2, qq))
            .execute(new RequestParams(parameters));
          }
        }
      }
    }
  }
  
}
