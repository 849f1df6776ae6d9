/*
 * Shows one online vehicle's details from the intent's extras. onCreate reads each field once,
 * fills the text views, and shows the audited, reservation and intention parts as the values
 * require. The SMS and call buttons go to listener classes that are given this activity. The phone
 * numbers and their string positions stay in fields after onCreate returns.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;

public class OnlineVehicleDetailsActivity
   extends BaseActivity
{
   private TextView plateNumberView;
   private TextView vehicleInfoView;
   private TextView contactView;
   private TextView mobileView;
   private TextView hopeView;
   private TextView appointmentTimeView;
   private TextView appointmentMarkView;
   private TextView lastAddressView;
   private TextView lastLocateView;
   private TextView auditedView;
   private ImageView orderView;
   private TextView sendSmsButton;
   private TextView callButton;
   /**
    * Kept as fields, unlike the other extras, so they stay readable after onCreate.
    */
   String plateNumber = "";
   long vehicleId;
   ArrayList<String> mobiles = new ArrayList<String>();
   /**
    * One entry per phone number, holding its position as a string: two numbers give "0" and "1".
    */
   ArrayList<String> mobileIndexes = new ArrayList<String>();

   @Override protected final void initViews()
   {
      super.initViews();
      rightButton.setVisibility(View.GONE);
      plateNumberView = (TextView)findViewById(R.id.plate_number_textview);
      vehicleInfoView = (TextView)findViewById(R.id.vehicleInfo);
      contactView = (TextView)findViewById(R.id.contact_name);
      mobileView = (TextView)findViewById(R.id.mobile_number_label);
      hopeView = (TextView)findViewById(R.id.hope);
      appointmentTimeView = (TextView)findViewById(R.id.appointmentTime);
      appointmentMarkView = (TextView) findViewById(R.id.appointmentMark);
      lastLocateView = (TextView)findViewById(R.id.tvLastLocateTime);
      lastAddressView = (TextView)findViewById(R.id.lastAddress);
      auditedView = (TextView)findViewById(R.id.audited);
      orderView = (ImageView)findViewById(R.id.order);
      sendSmsButton = (TextView)findViewById(R.id.btnSendSms);
      callButton = (TextView)findViewById(R.id.btnCall);
   }


   @Override protected final void initListeners()
   {
      super.initListeners();
      sendSmsButton.setOnClickListener(new OnlineVehicleSendSmsClickListener(this));
      callButton.setOnClickListener(new CallClickListener(this));
   }


   @Override protected final int getTitleResId()
   {
      return R.string.vehicleDetails;
   }


   @Override protected final int getLayoutResId()
   {
      return R.layout.online_vehicle_details;
   }


   @Override protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The intent must carry extras that include a mobiles list, since both are used without a
      // null check. Missing numeric extras read as 0.
      Bundle bundle = this.getIntent().getExtras();
      vehicleId = bundle.getLong("vehicleId");
      int audited = bundle.getInt("audited");
      long lastLocateTime = bundle.getLong("lastLocateTime");
      plateNumber = bundle.getString("plateNumber");
      String contact = bundle.getString("contact");
      String boxStructure = bundle.getString("boxStructure");
      String trailerAxleType = bundle.getString("trailerAxleType");
      String lastAddress = bundle.getString("lastAddress");
      String destinationsName = bundle.getString("destinationsName");
      String status = bundle.getString("status");
      String comment = bundle.getString("comment");
      double vehicleLength = bundle.getDouble("vehicleLength");
      double weight = bundle.getDouble("weight");
      int type = bundle.getInt("type");
      bundle.getStringArrayList("pics");
      mobiles = bundle.getStringArrayList("mobiles");
      for(int i = 0; i < mobiles.size(); i++)
      {
         mobileIndexes.add(String.valueOf(i));
      }
      // Only the value 1 shows the audited badge; for any other value the view keeps its layout
      // visibility.
      if(audited == 1)
      {
         auditedView.setVisibility(View.VISIBLE);
      }

      // Reservation status shows both the order icon and the order section.
      if(OnlineVehicle.Status.Reservation.toString().equals(status))
      {
         orderView.setVisibility(View.VISIBLE);
         findViewById(R.id.orderLayout).setVisibility(View.VISIBLE);
      }
      // 类型为20时不显示意向
      if(type == 20)
      {
         findViewById(R.id.hopeSeparator).setVisibility(View.GONE);
         findViewById(R.id.hopeLayout).setVisibility(View.GONE);
      }
      plateNumberView.setText(plateNumber);
      // A length or weight of 0 or less becomes a single space. For example, box A, axle B, length
      // 9.6 and weight 0 give "A B 9.6米 ".
      String length = vehicleLength > 0 ? " " + String.valueOf(vehicleLength).concat("米") : " ";
      String weight2 = weight > 0 ? " " + String.valueOf(weight).concat("吨") : " ";
      String vehicleInfo =
         boxStructure.concat(" ").concat(trailerAxleType).concat(length).concat(weight2);
      if(!vehicleInfo.isEmpty())
      {
         vehicleInfoView.setText(vehicleInfo);
      }
      contactView.setText(contact);
      hopeView.setText(destinationsName);
      // The last-locate and appointment fields both show lastLocateTime, formatted with
      // DateFormats.MD_TIME_HM.
      lastLocateView.setText(DateFormats.MD_TIME_HM.format(new Date(lastLocateTime)));
      appointmentMarkView.setText(comment);
      appointmentTimeView.setText(DateFormats.MD_TIME_HM.format(new Date(lastLocateTime)));
      // The literal string "null" counts as no address, like null or empty, and shows the
      // no_address text instead.
      if(StringUtils.isNotEmpty(lastAddress) && !lastAddress.equals("null"))
      {
         lastAddressView.setText(lastAddress);
      }
      else
      {
         lastAddressView.setText(R.string.no_address);
      }
   }

}
