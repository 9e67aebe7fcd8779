/*
 * Shows the welcome screen with a start button and a styled title, and, when no flag is stored for
 * the current app version code, a modal disclaimer dialog. Acceptance and refusal go to listeners
 * built from an AppInitializer, which also supplies the package info, key prefix and context the
 * disclaimer check uses. The options menu has a help entry that opens the help page with an extra
 * marking where it was opened from.
 */
package com.dalsato.helpmeoutlite.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.utils.AcceptDisclaimerListener;
import com.dalsato.helpmeoutlite.utils.AppInitializer;
import com.dalsato.helpmeoutlite.utils.ExitOnCancelListener;

public class MyWelcomePage extends SherlockActivity {

	Button startButton;
	private TextView titleView;
	private Typeface titleTypeface;
	private AlertDialog alert;
	private View.OnClickListener startClickListener = new StartPrefsListener(this);	

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(final Bundle b) {
	
        super.onCreate(b);
        com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBar(this);
        setContentView(R.layout.welcome_page);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
       	startButton = (Button) findViewById(R.id.ibStartPrefs);
       	startButton.setOnClickListener(startClickListener);
       	
       	titleTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/main_header.TTF"); 
       	titleView = (TextView) findViewById(R.id.tvWelcomeTitle);
       	titleView.setTypeface(titleTypeface);
       	
       	AppInitializer initializer = new AppInitializer(this);
	
        PackageInfo info = initializer.getPackageInfo();

        // The key joins the prefix with the version code, so a flag stored under one version code
        // is not found under another and the disclaimer shows again; for example, version code 12
        // gives the prefix followed by 12.
        String prefKey = initializer.keyPrefix + info.versionCode;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(initializer.context);
        // A missing key reads as false, so a first launch of a version shows the dialog.
        if (!prefs.getBoolean(prefKey, false)) {
    		// Create a custom AlertDialog themed like our activities.
    		ContextThemeWrapper ctw = new ContextThemeWrapper(initializer.context,
    				R.style.myBackgroundStyle);
    		String title = initializer.context.getString(R.string.app_name) + " v" + info.versionName;
    		// Not cancelable, so the back key or a touch outside cannot close it; only the OK or
    		// Cancel button ends it.
    		alert = new AlertDialog.Builder(ctw)
    		    .setTitle(title)
    		    .setMessage(R.string.strDisclaimer)
    		    .setCancelable(false)
    		    .setPositiveButton(android.R.string.ok, new AcceptDisclaimerListener(initializer, prefs, prefKey))
    		    .setNegativeButton(android.R.string.cancel, new ExitOnCancelListener(initializer))
    		    .create();
    		alert.show();
        }
        
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
	//		Inflates the menu that is used with preferences 
	    	getSupportMenuInflater().inflate(R.menu.browse_contact_launcher, menu);
	//		Shows the menu on top of the action bar as default
	    	getSupportActionBar().setDisplayShowTitleEnabled(true);

			
			return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) { 
		case R.id.menu_my_help:
			// Switch to view how to send help
			final Intent myHelpIntent = new Intent(this,MyHelpPage.class);
			Bundle bMyHelpIntent = new Bundle();
			// Tells the running activity to call the specific content
			bMyHelpIntent.putBoolean("help_from_welcome_page", true);
			myHelpIntent.putExtras(bMyHelpIntent);
			startActivity(myHelpIntent);
			break;
	      default:
	    	  break;
	    	  }
	    	  // Every item, matched or not, still falls through to the superclass handler, whose
	    	  // return value is passed back.
	    	  return super.onOptionsItemSelected(item);
	}
 
    @Override
    protected void onDestroy() {
        // A recreated page shows the disclaimer again, so this one goes with its window
        if (alert != null) {
            alert.dismiss();
        }
        super.onDestroy();
    }
    
    
    @Override
    protected void onStart() {
        // The action bar is set up again on each start, before the superclass start runs, not only
        // in onCreate.
        com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBar(this);

        super.onStart();
    }

  
}
