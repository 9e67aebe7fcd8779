/*
 * Help index screen that loads three asset fonts, one each for titles, section headers and link
 * texts. The click method chooses a detail screen from the id of the tapped view and opens it. A
 * launch extra records whether the user came from the welcome page, and Back uses it to decide
 * whether to reopen MainActivity before closing. Every screen switch, forward or back, uses the
 * fade-in/fade-out transition.
 */
package com.dalsato.helpmeoutlite.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;

public class MyHelpPage extends SherlockActivity {
	
	// GUI
	private TextView prefsLinkView;
	private TextView workingProLinkView;
	private TextView testingTipsLinkView;
	private TextView drawbacksLinkView;
	private TextView recommendationLinkView;
	private TextView mainScreenLinkView;
	
	private TextView prefsHeaderView;
	private TextView mainScreenHeaderView;
	private TextView workingProHeaderView;
	private TextView recommendationHeaderView;
	private TextView drawbackHeaderView;
	private TextView testingHeaderView;	
	private TextView hmoTitleView;
	private TextView insightTitleView;
	private TextView limitationsTitleView;
	private TextView testingRecTitleView;
	
	// Typefaces
	private Typeface linkTypeface;
	/**
	 * Each of the three typefaces is loaded once in onCreate and applied to several views.
	 */
	private Typeface headerTypeface;
	private Typeface titleTypeface;
	
	// Should we go back to the Welcome page or to the MainActivity?
	private boolean fromWelcomePage;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// fromWelcomePage stays false without the extra, so Back then starts MainActivity. When it
		// is true, no new screen is started and this one just closes.
		if (!fromWelcomePage) {
			startActivity(new Intent(MyHelpPage.this, MainActivity.class));
		}
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		finish();

	}
	

	public void click(View view) {
		
		// A target-less intent that remains in place only when the view id matches none of the
		// cases.
		Intent helper = new Intent ();
				
		// Each link text id maps to one detail screen, and the main-screen link opens the dummy
		// main screen.
		switch ( view.getId()) {
		
		case R.id.tvPrefsKeyLeftText :
			
			helper = new Intent(this , MySetUpHelpDetails.class);
			break;
		case R.id.tvKeyWorkingProText :
			
			helper = new Intent (this , MyProcessOutlineHelpDetails.class);
			break;
		case R.id.tvMainScreenText:
			
			helper = new Intent (this  , MyDummyMain.class);
			break;
		case R.id.tvKeyRecomText :
			
			helper  = new Intent (this , BestPractices.class);
			break;
			
		case R.id.tvKeyTestingTipsText :
			helper = new Intent (this , MyTestingTipsDetails.class);
			break;
			
		case R.id.tvKeydrawbacksText :
			// This case has no break and continues into default, which only breaks, so the intent
			// set here is kept.
			helper = new Intent (this ,  HelpLimitations.class);
			
		default:
			break;
			
		} // End switch
		
		// Start activity
		startActivity(helper);
		
		// Called right after startActivity so the fade applies to opening the chosen screen.
		overridePendingTransition(R.anim.fadein , R.anim.fadeout);
		
		
	} // end public void click
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Set custom ABar
		ActionBarUtils.setUpActionBarWithTitle(this, R.string.tvHelpHeader );

		setContentView(R.layout.help_page);
		
	
		// Volume keys control the music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);


		// Titles, section headers and link texts each share a single typeface, so three font files
		// are read per creation.
		titleTypeface = Typeface.createFromAsset(getAssets() , "fonts/xirod.ttf"  );
		headerTypeface = Typeface.createFromAsset(getAssets() , "fonts/SF_Archery_Black.ttf"  );
		linkTypeface  = Typeface.createFromAsset(getAssets() , "fonts/epf_lul.ttf"  );
		
		// Title
		
		hmoTitleView = (TextView) findViewById (R.id.title_hmo_layout);
		hmoTitleView.setTypeface(titleTypeface);
		
		insightTitleView = (TextView) findViewById (R.id.title_insight_hmo_layout);
		insightTitleView.setTypeface(titleTypeface);
		limitationsTitleView = (TextView) findViewById (R.id.title_limitations_hmo); 
		limitationsTitleView.setTypeface(titleTypeface);
		testingRecTitleView = (TextView) findViewById (R.id.title_testing_rec);
		testingRecTitleView.setTypeface(titleTypeface);
		prefsHeaderView = (TextView) findViewById (R.id.header_prefs_screen);
		prefsHeaderView.setTypeface(headerTypeface);
		mainScreenHeaderView = (TextView) findViewById (R.id.header_main_screen);
		mainScreenHeaderView.setTypeface(headerTypeface);
		workingProHeaderView = (TextView) findViewById (R.id.header_working_process_text);
		workingProHeaderView.setTypeface(headerTypeface);
		recommendationHeaderView = (TextView) findViewById (R.id.header_recommendation_text);
		recommendationHeaderView.setTypeface(headerTypeface);
		drawbackHeaderView = (TextView) findViewById (R.id.header_drawback_text);
		drawbackHeaderView.setTypeface(headerTypeface);
		testingHeaderView = (TextView) findViewById (R.id.header_testing_process_text);
		testingHeaderView.setTypeface(headerTypeface);	
		
		// Link views
		prefsLinkView = (TextView) findViewById(R.id.tvPrefsKeyLeftText);
		// The link views carry the same ids that click switches on, so these are the views that
		// lead to detail screens.
		prefsLinkView.setTypeface(linkTypeface);
		workingProLinkView =  (TextView) findViewById(R.id.tvKeyWorkingProText);
		workingProLinkView.setTypeface(linkTypeface);
		mainScreenLinkView = (TextView) findViewById (R.id.tvMainScreenText);
		mainScreenLinkView.setTypeface(linkTypeface);
		testingTipsLinkView = (TextView) findViewById (R.id.tvKeyTestingTipsText);
		testingTipsLinkView.setTypeface(linkTypeface);
		recommendationLinkView = (TextView) findViewById (R.id.tvKeyRecomText);
		recommendationLinkView.setTypeface(linkTypeface);
		drawbacksLinkView =  (TextView) findViewById(R.id.tvKeydrawbacksText);
		drawbacksLinkView.setTypeface(linkTypeface);

		// Show a hint
		ActionBarUtils.showToast(this, getString(R.string.strKnowHowTst), Toast.LENGTH_LONG);

		// Get extra
		Bundle extra = getIntent().getExtras();
		if ( extra != null ) {
			
			// A missing extras bundle leaves fromWelcomePage at its default of false.
			fromWelcomePage = extra.getBoolean("help_from_welcome_page");

		
		} // if extra is not null
	} // end onCreate

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		// No menu is inflated here, so only what the superclass adds appears.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every item is delegated to the superclass, since this screen handles no menu items
		// itself.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Public, void and taking a single View is the signature Android needs for a method named in a
	 * layout onClick attribute.
	 */
	public void tvPrefsKeyLeftText (View view ) {
		
		
	}
	
	public void tvAccHelperKeyLeftText (View view ) {
		

	}

	
	public void tvKeyTestingTipsText (View view ) {
	}
	
	public void tvKeydrawbacksText (View view ) {
		
		
		

		
	}
	
	
	
	public void tvKeyRecomText (View view ) {
		
		
		
		
		
		
		
		
	}
	
	
	public void tvMainScreenText (View view ) {
		
		
		
	}
	
	
	
	
	
	

}
