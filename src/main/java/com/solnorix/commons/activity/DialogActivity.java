/*
 * Dialog-style screen with a refresh button and a restart button, each wired to its own listener
 * that is given this activity. Pressing back starts the application's start activity and finishes
 * this one. Destroying it clears DialogErrorHandler's showing flag so that another error dialog
 * can appear.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.solnorix.commons.R;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.error.DialogErrorHandler;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public class DialogActivity extends BaseManagerActivity {
	static final String TAG = DialogActivity.class.getSimpleName();
	public static ControlContext sessionManager;
	public static ErrorCode appSettings;
	
	
	Activity hostActivity;	
	
	
	/**
	 * Gets the start activity class from the application object, so the Application must be the
	 * app's own subclass or the cast throws.
	 */
	final void navigateToMain(Activity hostActivity){
		Intent intent = new Intent(hostActivity, 
				((WuliuQQApplication) hostActivity.getApplication()).getStartActivityClass());
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		navigateToMain(hostActivity);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        hostActivity = this;
        
        this.setContentView(R.layout.activity_dialog);
        
        Button refreshButton = (Button) this.findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new ActivateClickListener(this));
        Button restartButton = (Button) this.findViewById(R.id.restartButton);
        restartButton.setOnClickListener(new RestartAppClickListener(this));
    }
    
    @Override
	protected void onDestroy() {
		DialogErrorHandler.dialogShowing = false;
		super.onDestroy();
	}
}
