/*
 * A full-screen picker for how to place a call. It reads the "mobiles" list from the launching
 * intent, then hands this activity to the listeners on the cancel button and on the local-call and
 * network-call options.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

import java.util.ArrayList;

public class ChooseCallTypeActivity extends BaseManagerActivity {

  private Button cancelButton;
  private TextView localCallView, netCallView;
  ArrayList<String> mobiles = new ArrayList<String>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_call_type);
    // This replaces the empty list created at the field. The field ends up null if the intent
    // carried no "mobiles" extra.
    mobiles = getIntent().getStringArrayListExtra("mobiles");
    cancelButton = (Button) findViewById(R.id.cancelButton);
    localCallView = (TextView) findViewById(R.id.localCall);
    netCallView = (TextView) findViewById(R.id.netCall);
    // The window is stretched to fill the screen in both directions.
    getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    cancelButton.setOnClickListener(new ChooseCallTypeCloseListener(this));
    localCallView.setOnClickListener(new ChooseCallTypeOkListener(this));
    netCallView.setOnClickListener(new ChooseCallTypeCancelListener(this));
  }
}
