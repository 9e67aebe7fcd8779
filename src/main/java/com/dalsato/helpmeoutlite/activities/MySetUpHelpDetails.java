/*
 * Shows a setup help page: after the layout is set, it loads three asset fonts and applies one to
 * the title, one to five section headers and one to five body texts, then shows a short toast.
 * Leaving with back plays a fade transition.
 */
package com.dalsato.helpmeoutlite.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;

public class MySetUpHelpDetails extends SherlockActivity{

	private TextView titleView;
	private Typeface titleTypeface;
	private TextView mainScreenHeader;
	private TextView medicalHeader;
	private TextView motoHeader;
	private TextView gpsHeader;
	private TextView guardianHeader;
	private TextView personalText;
	private TextView medicalText;
	private TextView motoText;
	private TextView gpsText;
	private TextView guardianText;
	 private Typeface headerTypeface;
	 private Typeface bodyTypeface;
	
	ActionBarSherlock actionBar = ActionBarSherlock.wrap(this);
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// super.onBackPressed finishes the activity first, and this override then sets the fade
		// used for leaving the page.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
	@Override
	protected void onCreate(Bundle b) {
		
		

		super.onCreate(b);
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBarWithTitle(this, R.string.tvHelpHeader);
		setContentView(R.layout.set_up_help_details);

		titleTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/xirod.ttf"); 
		headerTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/SF_Archery_Black.ttf"); 
		bodyTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/epf_lul.ttf"); 
		
		
		titleView = (TextView) findViewById(R.id.title_hmo_layout);
		titleView.setTypeface(titleTypeface);
		mainScreenHeader = (TextView) findViewById(R.id.header_main_screen);
		medicalHeader = (TextView) findViewById(R.id.header_medical_det);
		motoHeader = (TextView) findViewById(R.id.header_moto_det);
		gpsHeader = (TextView) findViewById(R.id.header_gps_det);
		guardianHeader = (TextView) findViewById(R.id.header_guardian_det);
		// The header views are gathered into an array so one loop sets the shared font; an id
		// missing from the layout leaves a null entry, and setTypeface on it throws.
		TextView headers[] = {mainScreenHeader,medicalHeader,motoHeader,
				gpsHeader,guardianHeader};
		for(int i= 0;i<headers.length;++i)
		{
			headers[i].setTypeface(headerTypeface);
		}
		
		personalText = (TextView) findViewById(R.id.tvAddPersonalText);
		medicalText = (TextView) findViewById(R.id.tvAddMedicalText);
		motoText = (TextView) findViewById(R.id.tvAddMotoText);
		gpsText = (TextView) findViewById(R.id.tvAddGPSText);
		guardianText = (TextView) findViewById(R.id.tvAddGuardianText);
		// Same pattern as the headers: five body views, one font; a new body view needs both a
		// lookup above and an entry in this array to get the font.
		TextView bodyTexts[] = {personalText,medicalText,motoText,
				gpsText,guardianText};
		for(int i= 0;i<bodyTexts.length;++i)
		{
			bodyTexts[i].setTypeface(bodyTypeface);
		}
		
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.showToast(this,
				getString(R.string.tstExitPrefs), Toast.LENGTH_SHORT);
	}
	
}
