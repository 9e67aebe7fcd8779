/*
 * Mimics the main screen for the help guide. It inflates the real main layout and launcher menu,
 * but its start and stop buttons only drive a dummy service and show toasts, and the guardian
 * fields and handled menu items open a MessageDialog with explanatory text. The click listeners
 * are fields created with the instance and attached to views in onCreate. The edit-contact button
 * is the one control that opens a working screen, the contact editor.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.dialogs.MessageDialog;
import com.dalsato.helpmeoutlite.services.DummyService;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;

/**
 * Dummy version of the main screen, opened from the help page to explain its elements.
 */


public class MyDummyMain extends SherlockActivity {
	
	// GUI Elements
	
	private Button startButton;
	private Button stopButton;
	private Button editContactButton;
	private LinearLayout valuesLayout;
	private TextView guardianNameView;
	private TextView guardianNumberView;
	

	

	// Start the service
	private OnClickListener startClickListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			// Create intent
			Intent startService = new Intent(getBaseContext() , DummyService.class);
			// Each tap sends a start request. If the service is already running, Android delivers
			// the intent to it again instead of creating a second instance, and the toast still
			// says started.
			startService(startService);
			ActionBarUtils.showToast(MyDummyMain.this, "Service started!", Toast.LENGTH_SHORT);
		}

	};
	
	
	// button for stopping service
	private OnClickListener stopClickListener = new OnClickListener(){

		@Override
		public void onClick(View v) {
			
			// The manager is fetched up front so the notification can be cleared right after the
			// stop request.
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			
			// Create Intent
			Intent stopService = new Intent(getBaseContext() , DummyService.class);
			
			// Stop Service
			try {
				stopService(stopService);
				// The notification id passed here is the R.string.cancel resource value. Only a
				// notification posted under that same id is removed.
				notificationManager.cancel(R.string.cancel);
				ActionBarUtils.showToast(MyDummyMain.this, "Service stopped!", Toast.LENGTH_SHORT);
			} catch (Exception e) {
				// This message appears only when stopping throws. A service that is simply not
				// running leads to the stopped toast above.
				ActionBarUtils.showToast(MyDummyMain.this, "Service already stopped!", Toast.LENGTH_SHORT);
			}
			

		}


	};

	
	/**
	 * Builds a new MessageDialog on every call. Title and message are plain strings, so callers
	 * resolve their string resources first.
	 */
	final void showInfoDialog(String title, String message) {
		MessageDialog myDialog = new MessageDialog(this, title,
				message);
		myDialog.show();
	}
		
	
	/**
	 * Shared by the values layout and both guardian text views, so a tap on any of the three shows
	 * the same explanation.
	 */
	private OnClickListener valuesClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Show the dialog
			
			showInfoDialog ( getString(R.string.strDummMainButtonTitle) ,getString(R.string.strDummMainButtonDum) ) ; 
			
		}
		
	};

	@Override 
	public void onBackPressed(){
		super.onBackPressed();
		
		// Set after super.onBackPressed has finished the activity, so the fade animates this exit.
		overridePendingTransition(R.anim.fadein , R.anim.fadeout);
	}
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Create the activity
		 super.onCreate(savedInstanceState); 
		 

		
		 
		 // ABar
		 ActionBarUtils.setUpActionBarWithTitle(this, R.string.strDummyTitle); 
		 
		 // Set the default layout
		 setContentView(R.layout.activity_main); 
		 
		 // Volume keys control the music stream
		 setVolumeControlStream(AudioManager.STREAM_MUSIC );
		 
		 // Set the guide 
		 ActionBarUtils.showToast  (this, getString(R.string.tstDummyMainWelcome) , Toast.LENGTH_SHORT);


		 // Views are bound and listeners attached here, before the user can tap anything. The ids
		 // come from the same activity_main layout the real main screen uses.
		 startButton = (Button ) findViewById(R.id.ibStart);
		 startButton.setOnClickListener(startClickListener);
		 stopButton = (Button ) findViewById (R.id.ibStop);
		 stopButton.setOnClickListener(stopClickListener) ;
		 editContactButton = (Button) findViewById(R.id.btEditContact);
		 editContactButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the real contact editor rather than a dummy, using the default transition.
				startActivity(new Intent (MyDummyMain.this, AddContact.class  ));

				
			}
			 
			 
		 });
		
		// Layout
		valuesLayout = (LinearLayout ) findViewById (R.id.llValues) ;
		valuesLayout.setOnClickListener(valuesClickListener);
		
		// TextViews
		guardianNameView  = (TextView ) findViewById (R.id.tvGuardianNameValue);
		guardianNumberView = (TextView ) findViewById (R.id.tvGuardianNumberValue);
		
		guardianNameView.setOnClickListener (valuesClickListener);
		guardianNumberView.setOnClickListener(valuesClickListener);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
	 
		// Uses the real launcher menu so the dummy shows the same items. The switch in
		// onOptionsItemSelected replaces their actions with explanation dialogs.
		getSupportMenuInflater().inflate(R.menu.activity_main_abs_launcher, menu);  
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// What happens when the user selects a menu item
		switch (item.getItemId()) {

		// Settings item
		case R.id.menu_my_preferences:

			// The settings item shows a description of the preferences instead of opening them.
			String preferencesTitle = getString(R.string.menu_settings);
			String prefsDescription = getString(R.string.strPrefsIntro);
			showInfoDialog(preferencesTitle, prefsDescription);

			break;

		// Help settings item
		case R.id.menu_my_help:

			String helpTitle = getString(R.string.tvHelpIntroTitle);
			String helpDescription = getString(R.string.tvHelpIntro);
			showInfoDialog(helpTitle, helpDescription);


			break;
			
		case R.id.menu_my_acc_test:

			String accDummy = getString(R.string.strAccTestDumTitle);
			String accDesc = getString(R.string.strAccTestDum);
			showInfoDialog(accDummy, accDesc);


			break;
			
			
		case R.id.menu_my_loc_test:
			// Like the other items, this one only shows an explanation. Execution then continues
			// into default, which just breaks.
			String locTitle = getString(R.string.strLocTestDumTitle);
			String locDesc = getString(R.string.strLocTestDum);
			showInfoDialog(locTitle, locDesc);

		default:
			break;

		}

		// Handled items also reach the superclass, and its result is what the menu system
		// receives.
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onResume() {
		super.onResume(); 
	}


 



}
