/*
 * A full-screen chooser for the number to call. It lists the intent's "mobiles" through
 * CallerSelectAdapter, shows the default caller saved in preferences, and hides the caller row for
 * a local call. onCreate binds the views, gives each control a listener that receives this
 * activity, and starts ChooseCalledBalanceTask with an empty parameter map. Fields such as
 * callButton, callerView, balanceView, callerAdapter and selectedIndex are package-visible, so the
 * listeners and the task in this package can reach them. showCallNotesDialog is a static helper
 * that shows HTML notes.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.android.adapter.CallerSelectAdapter;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseCalledActivity extends BaseManagerActivity {

  private Button changeDefaultCallerButton, cancelButton;
  private TextView tipTextView;
  private ListView listView;
  CallerSelectAdapter callerAdapter;
  private CheckBox checkBox;
  Button callButton;
  TextView callerView, balanceView;
  private TextView protocolView;
  private String callType;
  /**
   * This holds the int default of 0; nothing in this class assigns it.
   */
  int selectedIndex;

  // Shows the given HTML notes in a dialog closed by its OK button.
  static void showCallNotesDialog(ChooseCalledActivity activity, String notes) {
    Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // The view is inflated without a parent and attached to the dialog by setContentView below.
    View view = inflater.inflate(R.layout.call_notes, null);
    ((TextView) view.findViewById(R.id.contentTextView)).setText(Html.fromHtml(notes));
    ((Button) view.findViewById(R.id.okButton)).setOnClickListener(new DismissDialogClickListener(activity, dialog));
    dialog.setContentView(view);
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_called);
    balanceView = (TextView) findViewById(R.id.balance);
    listView = (ListView) findViewById(R.id.listView);
    changeDefaultCallerButton = (Button) findViewById(R.id.changeDefaultCaller);
    cancelButton = (Button) findViewById(R.id.cancelButton);
    callButton = (Button) findViewById(R.id.callButton);
    checkBox = (CheckBox) findViewById(R.id.checkbox);
    callerView = (TextView) findViewById(R.id.caller);
    tipTextView = (TextView) findViewById(R.id.tipTextView);
    protocolView = (TextView) findViewById(R.id.protocol);
    callerAdapter = new CallerSelectAdapter(this);
    listView.setAdapter(callerAdapter);
    ArrayList<String> mobiles = getIntent().getStringArrayListExtra("mobiles");
    callerAdapter.setItems(mobiles);
    // An empty string is shown when no default caller has been saved.
    callerView.setText(AppPreferences.getString2("DefaultCaller", ""));
    callType = getIntent().getStringExtra("callType");
    // Only the exact value "localCall" hides the caller row. A missing extra (null) or any other
    // value keeps it visible, and the constant-first equals cannot throw on null.
    if ("localCall".equals(callType)) {
      findViewById(R.id.callerLayout).setVisibility(View.GONE);
    }
    getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    checkBox.setOnCheckedChangeListener(new ChooseCalledEnableListener(this));
    protocolView.setOnClickListener(new ChooseCalledSubmitClickListener(this));
    changeDefaultCallerButton.setOnClickListener(new CallerNumberPickerClickListener(this));
    callButton.setOnClickListener(new ChooseCalledCloseClickListener(this));
    listView.setOnItemClickListener(new ChooseCalledItemClickListener(this));
    cancelButton.setOnClickListener(new ChooseCalledFinishClickListener(this));
    // The task is passed this activity for both arguments and an empty request map.
    new ChooseCalledBalanceTask(this, this).execute(new RequestParams(new HashMap<String, Object>()));
  }

}
