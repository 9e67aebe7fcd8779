package com.dalsato.helpmeoutlite.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.dialogs.ConfirmDialog;
import com.dalsato.helpmeoutlite.exceptions.MonitorException;
import com.dalsato.helpmeoutlite.services.MonitoringService;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;
import com.dalsato.helpmeoutlite.utils.BatteryChecker;
import com.dalsato.helpmeoutlite.utils.ScreenReceiver;
import com.dalsato.helpmeoutlite.utils.SeekBarDialogPreference;

/*
 * Starts the Monitoring service, vibrates and asks the user
 * through a dialog before the countdown runs out.
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainFromService extends SherlockActivity {

    // Pulse and pause durations in milliseconds used by the vibration pattern
    int shortPulse = 200;
    int mediumPulse = 500;
    int shortPause = 200;
    int mediumPause = 500;
    int longPulse = 1000;
    /**
     * Vibrator reads this as: delay, on, off, on, off and so on. The first 0 starts at once, then
     * 200 ms on, 500 ms off, 500 ms on, 1000 ms off. The names say pulse or pause, but the
     * position decides on or off.
     */
    private long[] vibrationPattern = {0, shortPulse, mediumPause, mediumPulse, longPulse, shortPulse, mediumPause,
            mediumPulse, mediumPause, shortPulse, longPulse, shortPulse,
            longPulse, longPulse, mediumPulse, mediumPause, shortPulse,
            mediumPause, mediumPulse, shortPause, mediumPulse, longPulse,
            mediumPulse, shortPause, mediumPulse, shortPause, mediumPulse,
            longPulse, shortPulse, mediumPause, shortPulse, mediumPause,
            mediumPulse, longPulse, longPulse, mediumPulse, shortPause,
            mediumPulse, shortPause, mediumPulse, mediumPause, mediumPulse,
            shortPause, shortPulse, shortPause, mediumPulse, longPulse,
            shortPulse, longPulse, mediumPulse, mediumPause, shortPulse,
            mediumPause, mediumPulse, shortPause, mediumPulse};


    double gForce;
    long timeoutMillis;

    private BatteryChecker batteryChecker;

    CountDownTimer countDownTimer;
    private ScreenReceiver screenReceiver;
    
    // Service related variable
    private boolean serviceRunning;
    private Intent serviceIntent;

    private boolean vibrating; // whether the vibration pattern is playing
    private Vibrator vibrator;


    // Cancels the countdown, the vibration and the notification, then dismisses the dialog.
    //
    final void stopAlarm(Dialog alertDialog) {

        // Null exception
        try {

            // countDownTimer is only assigned in showLocationDialog, so it can still be null here;
            // the catch covers that.
            countDownTimer.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null exception
        try {

            vibrator.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }


        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);

        // Dismiss the dialog
        try {

            alertDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the location dialog and starts its countdown
    void showLocationDialog() {
        // The timer is started before show() and kept in countDownTimer so stopAlarm can cancel
        // it.
        ConfirmDialog locationDialog = new ConfirmDialog(this, false,
                R.string.dlgTitleLoc, R.string.tstVisible);
        locationDialog.setPositiveButtonText(R.string.dlgButtonPosLoc);
        locationDialog.setNegativeButtonText(R.string.dlgButtonNegLoc);
        locationDialog.setOnCancelListener(new LocationDialogCancelListener(this, locationDialog));
        locationDialog.setPositiveListener(new LocationDialogPositiveListener(this, locationDialog));
        locationDialog.setNegativeListener(new LocationDialogNegativeListener(this, locationDialog));
        countDownTimer = new LocationDialogTimer(this, timeoutMillis, locationDialog).start();
        locationDialog.show();
    }

    void stopAlarmWithoutLocation(Dialog dialog) {
        // The send-location flag is cleared before the alarm stops and before the no-location
        // thread starts.
        ActionBarUtils.setSendLocation(false, getApplicationContext());
        stopAlarm(dialog);
        new AlertNoLocationThread(this).start();
    }

    void stopAlarmAndContinue(Dialog dialog) {
        stopAlarm(dialog);
        new AlertFollowUpThread(this).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle exitpar;
        exitpar = getIntent().getExtras();
        serviceIntent = new Intent(MainFromService.this, MonitoringService.class);

        if (exitpar != null) {
            // finish() only schedules the close, so onCreate returns before startService below.
            if (exitpar.getBoolean("stop_service")) { // stop the service, then close the activity
                stopService(serviceIntent);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Notification id 1 is the same id stopAlarm cancels.
                mNotificationManager.cancel(1);
                finish();
                return;
            }
        }


        startService(serviceIntent);
        serviceRunning = true;



        // Volume keys control the music stream
        //
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Action bar stuff
        ActionBarUtils.setUpActionBarWithTitle(this, R.string.main_from_service_title);

        // Set the layout
        setContentView(R.layout.countdown_display);

        // Get the timeout from the preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Falls back to 15 when the preference was never saved.
        int persistedInt = sharedPref.getInt("SeekBarDialogPreference", 15);

        // Convert the stored value to seconds, then to milliseconds
        int finalValue = SeekBarDialogPreference.toSeconds(persistedInt);
        // The 1000L keeps the product in long. For example, 30 seconds gives timeoutMillis 30000.
        timeoutMillis = finalValue * 1000L;

        // Get Intent and Extras
        Intent intent = getIntent();
        Bundle extras = null;
        // Get the g-force value from the service
        if (intent != null) {
            extras = intent.getExtras();
            if (extras != null) {
                gForce = extras.getDouble("G-FORCE");
            }
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Start the alert
        new AlertThread(this).start();

        // Create a battery checker and start it
        batteryChecker = new BatteryChecker();
        batteryChecker.update(this);

        // Filter
        IntentFilter theFilter = new IntentFilter(Intent.ACTION_PICK_ACTIVITY);
        theFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        // Set the window flags
        ActionBarUtils.setWindowFlags(this.getWindow());

        // Screen receiver
        screenReceiver = new ScreenReceiver();
        // The receiver gets this activity before it is registered.
        screenReceiver.activity = this;


        try {
            // Get the filter
            IntentFilter actionOff = ActionBarUtils.createScreenFilter();
            ActionBarUtils.prepareScreenReceiver(this);
            screenReceiver.register(actionOff);
        } catch (MonitorException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        serviceRunning = false;


        // Stop the monitoring service and close the activity
        //
        try {
            // Stop the service
            stopService(serviceIntent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Only MonitorException is caught here; any other exception from unregister
            // propagates. No receiver exists when onCreate returned early for stop_service.
            if (screenReceiver != null) {
                screenReceiver.unregister();
            }

        } catch (MonitorException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The battery state is refreshed on every pause and resume.
        batteryChecker.update(this);

        // Let the screen turn off again
        //
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Cancel the vibrator when the activity is paused
        //
        if (vibrating) {

            try {

                // vibrating is cleared only when cancel succeeds, so a failed cancel leaves the
                // flag set.
                vibrator.cancel();
                vibrating = false;

            } catch (Exception e) {

                e.printStackTrace();

            } // Vibrator is null

        } // Vibrating


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Start the check, just in case
        batteryChecker.update(this);

        // Set the flag for keeping the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Start the vibration when the activity is resumed
        // If vibrator is null, do nothing
        try {

            // No vibration while the battery is low or critical. Each resume replays the pattern
            // from its start.
            if (!batteryChecker.isBatteryLow() && !batteryChecker.isBatteryCritical()) {

                vibrator.vibrate(vibrationPattern, -1);// -1 == don't repeat
                vibrating = true;
            }

        } catch (Exception e) {
            // Something went wrong, so nothing is vibrating
            vibrating = false;
            e.printStackTrace();
        } // vibrator is null? Don't vibrate
    }

}
