/*
 * Shows a help page whose title and section headers use one asset font and whose body texts use
 * another, and wires three buttons to click listeners built with this activity. onCreate sets the
 * layout, attaches the listeners, applies the fonts and ends with a short toast. The listeners
 * exist from construction but receive clicks only once onCreate has attached them. showInfoDialog
 * lets other classes in this package holding this activity pop up an InfoDialog on this page.
 */
package com.dalsato.helpmeoutlite.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.dialogs.InfoDialog;

public class MyProcessOutlineHelpDetails extends SherlockActivity {

	
	private Button testNotificationButton;
	private Button monitorServiceButton;
	private Button alertMonitorButton;
	private TextView titleView;
	private TextView accHelperHeader;
	private TextView locHelperHeader;
	private TextView spotHelperHeader;
	private TextView energyHeader;
	private TextView gpsCostHeader;
	private TextView otherCostsHeader;
	private TextView accHelperText;
	private TextView locHelperText;
	private TextView spotHelperText;
	private TextView batteryUsageText;
	private TextView gpsCostText;
	private TextView otherCostsText;
	 private Typeface headerTypeface;
	 private Typeface bodyTypeface;
	 /**
	  * Built at construction with a reference to this activity, before onCreate runs; each is
	  * attached to its button only in onCreate, so no click can reach it earlier.
	  */
	 private View.OnClickListener testNotificationListener= new TestNotificationListener(this);
	 private View.OnClickListener monitorServiceListener= new MonitorServiceListener(this);
	 private View.OnClickListener alertMonitorListener = new AlertMonitorListener(this);

	/**
	 * Shows a dialog with the given title and message
	 */
	void showInfoDialog(String title, String message) {
		// Package-private rather than private so classes in this package can call it; a new
		// InfoDialog is created on every call and none is kept in a field.
		new InfoDialog(this, title, message).show();
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Runs after super.onBackPressed has finished the activity, so the fade animations apply
		// to the transition away from this page.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBarWithTitle(this, R.string.tvHelpHeader);
		// The layout must be set before any findViewById below; without it each lookup returns
		// null and the following setOnClickListener or setTypeface call throws.
		setContentView(R.layout.process_outline_help_details);
		
		testNotificationButton = (Button)findViewById(R.id.ibTestNotiIcon);
		testNotificationButton.setOnClickListener(testNotificationListener);
		
		
		monitorServiceButton = (Button)findViewById(R.id.ibMonServNotIcon);
		monitorServiceButton.setOnClickListener(monitorServiceListener);
		
		
		alertMonitorButton = (Button)findViewById(R.id.ibAlertMonServNotIcon);
		alertMonitorButton.setOnClickListener(alertMonitorListener);
		 
		// Both typefaces are loaded from asset paths each time the page is created; the header one
		// is shared by the title and all six section headers.
		headerTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/SF_Archery_Black.ttf"); 
		bodyTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/epf_lul.ttf"); 
		
		
		titleView = (TextView) findViewById(R.id.title_hmo_layout);
		titleView.setTypeface(headerTypeface);
		accHelperHeader = (TextView) findViewById(R.id.header_acc_helper);
		accHelperHeader.setTypeface(headerTypeface);
		locHelperHeader = (TextView) findViewById(R.id.header_loc_helper);
		locHelperHeader.setTypeface(headerTypeface);
		spotHelperHeader = (TextView) findViewById(R.id.header_spot_helper);
		spotHelperHeader.setTypeface(headerTypeface);
		energyHeader = (TextView) findViewById(R.id.header_energy_resource);
		energyHeader.setTypeface(headerTypeface);
		gpsCostHeader = (TextView) findViewById(R.id.header_gps_cost);
		gpsCostHeader.setTypeface(headerTypeface);
		otherCostsHeader = (TextView) findViewById(R.id.header_other_costs);
		otherCostsHeader.setTypeface(headerTypeface);
		

		accHelperText = (TextView) findViewById(R.id.tvAccHelperText);
		accHelperText.setTypeface(bodyTypeface);
		locHelperText = (TextView) findViewById(R.id.tvLocHelperText);
		locHelperText.setTypeface(bodyTypeface);
		spotHelperText = (TextView) findViewById(R.id.tvSpotHelperText);
		spotHelperText.setTypeface(bodyTypeface);
		batteryUsageText = (TextView) findViewById(R.id.tvBatteryUsageText);
		batteryUsageText.setTypeface(bodyTypeface);
		gpsCostText = (TextView) findViewById(R.id.tvGPSCostText);
		gpsCostText.setTypeface(bodyTypeface);
		otherCostsText = (TextView) findViewById(R.id.tvOtherCostsText);
		otherCostsText.setTypeface(bodyTypeface);
		
		// Shown at the end of every onCreate, so it appears again whenever the activity is
		// recreated, for instance after a configuration change.
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.showToast(this,
				getString(R.string.tstExitPrefs), Toast.LENGTH_SHORT);
	}

}
