package com.dalsato.helpmeoutlite.activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.dialogs.ConfirmDialog;
import com.dalsato.helpmeoutlite.utils.DataAccessUtils;
import com.dalsato.helpmeoutlite.utils.GpsTracker;
import com.dalsato.helpmeoutlite.utils.SeekBarDialogPreferenceGPSAccuracy;
import com.dalsato.helpmeoutlite.utils.TrackerLocationListener;
import com.dalsato.helpmeoutlite.utils.TrackerStatusListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class does the SMS/Location testing
 */
@SuppressLint("SimpleDateFormat")
public class MyLocationTestActivity extends LocationActivity {
	
	
	// All kind of String and Objects to be used 
	private CharSequence exceptionDetails;
	private String satNoText;
	private String satAzimuthText;
	private String satElevationText;
	private String metersUnit;
	private String lonLabelText;
	private boolean geocoderPresent;
	private long startTime;
	private String lastAddress="n/a";
	private String lastFix="n/a";

	// The labels of the GUI 
	private static TextView smsRecipientValue;
	private static TextView satelliteValue;
	private static TextView accuracyValue;
	private static TextView latitudeValue;
	private static TextView longitudeValue;
	private static TextView dateValue;
	private static TextView gpsStatus;
	private static TextView timeToFixValue;
	private static TextView smsTitle;
	private static TextView accelerometerTitle;
	private static TextView locationTitle;
	private static TextView gpsLabel;
	private static TextView gpsStatusLabel;
	private static TextView smsRecipientLabel;
	private static TextView coordinatesLabel;
	private static TextView latitudeLabel;
	private static TextView longitudeLabel;
	private static TextView dateLabel;
	private static TextView accuracyLabel;
	private static TextView gForceLabel;
	private static TextView gForceValue;
	private static TextView addressValue;
	

	// Some types of the GUI
	private Typeface titleTypeface;
	private Typeface labelTypeface;
	private Typeface coordLabelTypeface;
	private Typeface valueTypeface;
	private Typeface dataTypeface;
	
//	Records on this activity should be updated or not
	private boolean updatesEnabled=true;

// custom Click Listener	
	private View.OnClickListener cancelClickListener = new CancelSosListener(this);
	private Button cancelSosButton;

// 	Used for the battery control
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	private boolean gpsActive;

//  Some globals to check the accuracy between value received and if values represent desired accuracy
	private float lastAccuracy=-1;
	private float accuracyThreshold=0;
	private int accuracySetting;

//	The textual chronometer to show real time activity scan length intervals
	private Chronometer chronometer;

//	The GPS tracker
	private GpsTracker gpsTracker;
	
//	some locations significance
	boolean fixReceived;


//	some custom MSG
	private String satNoiceText;
	private boolean useMetricSpeed;
	private NotificationManager notificationManager;


	/**
	 * Returns the chronometer object, this is called
	 * from Location Activity
	 */
	@Override
	protected final Chronometer getChronometer() {
		return chronometer;
	}
	

	/**
	 * Updates the text boxes containing the location details
	 * This function is called whenever a new location is found by the gps
	 * @param location - Current location detected
	 */
	@Override
	protected final void updateLocation(Location location) {
		// Builds the fix time with a fresh formatter on every call, e.g. "05 March, 14:03:09",
		// using the device time zone and locale.
		long fixTime = location.getTime();
		Date fixDate = new Date(fixTime);
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMMM, HH:mm:ss");
		latitudeValue.setText(String.valueOf(location.getLatitude()));
		longitudeValue.setText(String.valueOf(location.getLongitude()));
		// Html.fromHtml turns the entity into a plus-minus sign, so 12.5 m of accuracy shows as "
		// ±12.5" followed by the meters string.
		accuracyValue.setText(" "+ Html.fromHtml("&#177;")+String.valueOf(location.getAccuracy())+metersUnit);
		dateValue.setText(sdf.format(fixDate));
	}
	

	/**
	 * Replaces the GPS status textbox with the given status
	 *
	 * @param status - Current GPS status
	 */
	@Override
	protected final void showGpsStatus(String status)
	{
		gpsStatus.setText(status);
	}

	/**
	 * Updates the satellite data
	 *
	 * @param satellites - Number of current visible satellites
	 */
	@Override
	protected final void showSatellites(String satellites) {
		
		satelliteValue.setText(satellites);
	}

	/**
	 * Replaces the address textbox with current valid address
	 *
	 * @param info	Address info to be shown
	 */
	@Override
	protected final void showAddress(String info) {
	
		addressValue.setText(info);
	}
	
	
	/**
	 * Stops the current GPS tracking and stops the chronometer
	 */
	@Override
	protected final void stopGps() {
		// Undoes the registrations made in onResume. Listeners are removed only while GPS is
		// enabled and tracking is running.
		if (gpsTracker.gpsEnabled && gpsTracker.tracking) {
			try {
				gpsTracker.locationManager.removeUpdates(gpsTracker.locationListener);
				// The location listener is nulled whether removal succeeds or throws. onResume
				// builds and registers new listeners only when this field is null.
				gpsTracker.locationListener = null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				gpsTracker.locationListener = null;
			}
			try {
				// On success the status listener stays assigned. onResume replaces it before
				// registering again.
				gpsTracker.locationManager.removeGpsStatusListener(gpsTracker.gpsStatusListener);
			} catch (Exception e) {
				e.printStackTrace();
				gpsTracker.gpsStatusListener = null;
			}
		}
		// Cleared unconditionally so the next onResume passes its !tracking guard and registers
		// again.
		gpsTracker.tracking = false;
		chronometer.stop();

	}
	

	@Override
	public void onBackPressed(){
		// goToMain finishes this activity before super.onBackPressed runs.
		goToMain();
		super.onBackPressed();

	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the activities
	 * above it, instead of stacking a second copy.
	 */
	final void goToMain() {
		// Sets up the new activity
		final Intent mainActivityIntent = new Intent(this,
				MainActivity.class);

//		Set the activity to don't execute twice
		mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainActivityIntent);  // Starts the execution of the new activity
		finish();  // finish the current activity
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		com.dalsato.helpmeoutlite.utils.ActionBarUtils.setUpActionBarWithTitle(this, R.string.my_loc_test_title);
		setContentView(R.layout.my_location_new);
		exceptionDetails = getString(R.string.tstExcDet);
		satNoText = getString(R.string.satNo);
		satAzimuthText = getString(R.string.satAzimuth);
		satElevationText = getString(R.string.satElevation);
		satNoiceText = getString(R.string.satNoice);
		metersUnit = getString(R.string.meters);
		lonLabelText = getString(R.string.tvCoorLonLabel);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing "velocity_types" defaults to "0", which selects metric speed.
		if(settings.getString("velocity_types", "0").compareTo("0")==0){
			useMetricSpeed=true;
		}
		else{
			useMetricSpeed=false;
		}
		
//		Gets notifications manager
		notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes any notification this app posted with id 1 when the test screen opens.
		notificationManager.cancel(1);	
	
		// and gets the accuracy settings
			accuracySetting = settings.getInt("SeekBarDialogPreferenceGPSAccuracy",
					60);
			// The given accuracy set in meters needs to be converted to be compatible with the values retrieved from locations
			accuracySetting = SeekBarDialogPreferenceGPSAccuracy.convertAccuracy(accuracySetting);
			accuracyThreshold = accuracySetting;
			
			
		 titleTypeface = Typeface.createFromAsset(getAssets(), 
					"fonts/epf_lul.ttf"); 
			 
			smsTitle = (TextView) findViewById(R.id.title_sms);
			smsTitle.setTypeface(titleTypeface);
			smsTitle.setVisibility(View.GONE);

			accelerometerTitle = (TextView) findViewById(R.id.title_accelerometer);
			accelerometerTitle.setTypeface(titleTypeface);
			accelerometerTitle.setVisibility(View.GONE);
			
			locationTitle = (TextView) findViewById(R.id.title_loc);
			locationTitle.setTypeface(titleTypeface);
			locationTitle.setVisibility(View.GONE);
			
			
		labelTypeface = Typeface.createFromAsset(getAssets(), 
					"fonts/epf_lul.ttf"); 
		
		gpsLabel = (TextView) findViewById(R.id.tvGPSLable); 
		gpsLabel.setTypeface(labelTypeface);
		
		
		gpsStatusLabel = (TextView) findViewById(R.id.tvGPSStatusLabel); 
		gpsStatusLabel.setTypeface(labelTypeface);
		
		coordLabelTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/epf_lul.ttf"); 
		
		coordinatesLabel = (TextView) findViewById(R.id.tvGPSCoorLable); 
		coordinatesLabel.setTypeface(coordLabelTypeface);
		
		latitudeLabel = (TextView) findViewById(R.id.tvGPSCoorLatLable); 
		latitudeLabel.setTypeface(coordLabelTypeface);
		
		longitudeLabel = (TextView) findViewById(R.id.tvGPSCoorLonLable); 
		longitudeLabel.setTypeface(coordLabelTypeface);
		
		dateLabel = (TextView) findViewById(R.id.tvGPSCoorDateLable); 
		dateLabel.setTypeface(coordLabelTypeface);
		
		accuracyLabel = (TextView) findViewById(R.id.tvGPSAccuLable); 
		accuracyLabel.setTypeface(coordLabelTypeface);
		
		dataTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/telegrama_raw.otf"); 
		
		valueTypeface = Typeface.createFromAsset(getAssets(), 
				"fonts/telegrama_raw.otf"); 
				
		smsRecipientValue = (TextView) findViewById(R.id.tvSMSRecipientValue); 
		smsRecipientValue.setText(R.string.strNA);
		smsRecipientValue.setVisibility(View.GONE);
		
		smsRecipientLabel = (TextView) findViewById(R.id.tvSMSRecipient); 
		smsRecipientLabel.setVisibility(View.GONE);
		
		latitudeValue = (TextView) findViewById(R.id.tvGPSCoorLATValue); 
		latitudeValue.setTypeface(valueTypeface);
		latitudeValue.setText(R.string.waiting);
		
		longitudeValue = (TextView) findViewById(R.id.tvGPSCoorLONValue); 
		longitudeValue.setTypeface(valueTypeface);
		longitudeValue.setText(R.string.waiting);
		
		accuracyValue = (TextView) findViewById(R.id.tvGPSAccuValue); 
		accuracyValue.setTypeface(valueTypeface);
		
		addressValue = (TextView) findViewById(R.id.tvGPSAddressDetailsValue); 
		addressValue.setTypeface(dataTypeface);
		addressValue.setTypeface(dataTypeface);
		
		dateValue = (TextView) findViewById(R.id.tvGPSCoorDateValue); 
		
		dateValue.setTypeface(valueTypeface);
		
		gpsStatus = (TextView) findViewById(R.id.tvGPSStatus); 
		gpsStatus.setTypeface(dataTypeface);
		
		satelliteValue = (TextView) findViewById(R.id.tvGPSSatValue); 
		satelliteValue.setTypeface(dataTypeface);
		
		timeToFixValue = (TextView) findViewById(R.id.tvGPSTime2FixValue); 
		
		gForceLabel = (TextView) findViewById(R.id.tvGForceLable); 
		gForceLabel.setVisibility(View.GONE);
		
		gForceValue = (TextView) findViewById(R.id.tvGForceValue); 
		gForceValue.setText(getString(R.string.strNA));
		gForceValue.setVisibility(View.GONE);
		

//		Redirects the volume buttons to the media channel for monitoring
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
//		Handlers policies
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		       
		powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on at full brightness, and ACQUIRE_CAUSES_WAKEUP turns
		// it on when acquired. The lock is acquired in onResume and released in onPause.
		wakeLock =  powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "My Tag");

//		Gets the chronometer 
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		
		// Geocoder.isPresent exists only from API 9. The version test comes first so the call is
		// skipped on older platforms.
		geocoderPresent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent();
		startTime = System.currentTimeMillis();
		
		cancelSosButton = (Button) findViewById(R.id.btCancelSOS);
		cancelSosButton.setOnClickListener(cancelClickListener);
		// Created last in onCreate. onResume reads gpsTracker.gpsEnabled, so this must exist
		// before the first resume.
		gpsTracker = new GpsTracker(new LocationCallbackAdapter(this));

		
	}
	
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
				
	}

	@Override	
	protected void onPause() {
		
		// Listeners are unregistered and the chronometer is stopped before the wake lock is let
		// go.
		stopGps();
		
		// The wake lock is reference counted, and releasing one that is not held throws. isHeld
		// keeps a second pause from crashing.
		if(this.wakeLock.isHeld())
			this.wakeLock.release();
				
		super.onPause();
	}


	@SuppressWarnings("deprecation")
	@Override
    protected void onResume() {

			// Acquired on every resume, which matches the single release in onPause.
			wakeLock.acquire();
			
		
			if(gpsTracker.gpsEnabled){
			
				gpsActive=true;

				// Start the chronometer to count the time the gps has been receiving data
		    	chronometer.start();
		    	
				// Registers the location and GPS status listeners unless tracking is already running
		    	// Without this guard a resume while tracking would register a second pair of
		    	// listeners.
		    	if (gpsTracker.gpsEnabled && !gpsTracker.tracking) {
		    		gpsTracker.gpsStatusListener = new TrackerStatusListener(gpsTracker);
		    		if (gpsTracker.gpsEnabled) {
		    			gpsTracker.timer.start();
		    			if (gpsTracker.locationListener == null) {
		    				gpsTracker.locationListener = new TrackerLocationListener(gpsTracker);
		    				Criteria criteria = new Criteria();
		    				criteria.setAccuracy(Criteria.ACCURACY_FINE);
		    				// getBestProvider with true considers only enabled providers. A 0 ms
		    				// and 0 m minimum asks for every update the provider produces.
		    				gpsTracker.locationManager.requestLocationUpdates(
		    						gpsTracker.locationManager.getBestProvider(criteria, true), 0L, 0.0F,
		    						gpsTracker.locationListener);
		    				// The status listener is registered only alongside a newly created
		    				// location listener. stopGps nulls that listener, so each resume
		    				// re-registers both.
		    				gpsTracker.locationManager.addGpsStatusListener(gpsTracker.gpsStatusListener);
		    			}
		    		}
		    		gpsTracker.tracking = true;
		    	}
			}
			else{	
				gpsActive=false;
				
				
				    	com.dalsato.helpmeoutlite.utils.ActionBarUtils.showToast(this,
	    			getString(R.string.tstNeedGPSActivated), Toast.LENGTH_LONG);

//				Informs user that the GPS is not active and GPS activation is needed
			 	 ConfirmDialog askDialogGPS = new ConfirmDialog(this,
					 					true,
			 							R.string.dlgTitleDlgGPS,
			 							R.string.dlgMSG);
			 	askDialogGPS.setPositiveButtonText(R.string.dlgButtonGoSettings);
			 	askDialogGPS.setNegativeButtonText(android.R.string.cancel);
			 	askDialogGPS.setPositiveListener(new GpsSettingsListener(this, askDialogGPS));
			 	askDialogGPS.setNegativeListener(new GpsCancelListener(this, askDialogGPS));
			 	askDialogGPS.show();

			}
			
			// Checked on every resume whatever the GPS state. It only warns and does not stop the
			// test.
			if(!DataAccessUtils.hasDataAccess(getApplicationContext()))
			{
				com.dalsato.helpmeoutlite.utils.ActionBarUtils.showToast(this,
					getString(R.string.strNoDataAccess), Toast.LENGTH_LONG);

			}
			
    		super.onResume();

	}
}
