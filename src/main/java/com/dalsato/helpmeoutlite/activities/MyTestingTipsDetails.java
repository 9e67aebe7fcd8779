/*
 * Shows a testing-tips help page, giving the title, three section headers and three body texts
 * each one of three asset fonts once the layout is set, and showing a short toast at creation.
 * Leaving with back plays a fade transition.
 */
package com.dalsato.helpmeoutlite.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;

public class MyTestingTipsDetails extends SherlockActivity{

	private TextView titleView;
	private Typeface titleTypeface;
	private TextView accHeader;
	private TextView smsHeader;
	private TextView gpsHeader;
	private TextView accText;
	private TextView smsText;
	private TextView gpsText;
	 private Typeface headerTypeface;
	 private Typeface bodyTypeface;
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Runs after super.onBackPressed has finished the activity, so the fade applies to leaving
		// this page.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
	@Override
	protected void onCreate(Bundle b) {
		
		

		super.onCreate(b);
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBarWithTitle(this, R.string.tvHelpHeader);
		// Must come before the lookups below, which search this layout; a lookup before it would
		// return null.
		setContentView(R.layout.testing_tips_help_details);

		titleTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/xirod.ttf"); 
		headerTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/SF_Archery_Black.ttf"); 
		bodyTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/epf_lul.ttf"); 
		
		
		titleView = (TextView) findViewById(R.id.title_testing_rec);
		titleView.setTypeface(titleTypeface);
		
		accHeader = (TextView) findViewById(R.id.header_testing_acc);
		accHeader.setTypeface(headerTypeface);
		smsHeader = (TextView) findViewById(R.id.header_testing_sms);
		smsHeader.setTypeface(headerTypeface);
		gpsHeader = (TextView) findViewById(R.id.header_testing_gps);
		gpsHeader.setTypeface(headerTypeface);
		
		accText = (TextView) findViewById(R.id.tvAccTestingText);
		accText.setTypeface(bodyTypeface);
		smsText = (TextView) findViewById(R.id.tvSMSTestingText);
		smsText.setTypeface(bodyTypeface);
		gpsText = (TextView) findViewById(R.id.tvGPSTestingText);
		gpsText.setTypeface(bodyTypeface);
				
		// Runs at the end of each onCreate, so every recreation of the page shows the toast again.
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.showToast(this,
				getString(R.string.tstExitPrefs), Toast.LENGTH_SHORT);
	}
	
}
