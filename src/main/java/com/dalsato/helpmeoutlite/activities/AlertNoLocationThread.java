/*
 * Reads the guardian number once, at construction, so a number saved later is not seen by this
 * instance. run() formats the activity's gForce into R.string.smsAlert and hands it to send().
 */
package com.dalsato.helpmeoutlite.activities;

import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.dalsato.helpmeoutlite.R;

// Sends the alert SMS with the g-force to the saved guardian
class AlertNoLocationThread extends Thread {

	final MainFromService activity;
	private final String guardianNumber;

	AlertNoLocationThread(MainFromService activity) {
		this.activity = activity;
		guardianNumber = PreferenceManager.getDefaultSharedPreferences(activity).getString("guardian_number", "");
	}

	@Override
	public void run() {
		send(activity.getString(R.string.smsAlert, activity.gForce));
	}

	// Nothing is sent without a guardian number
	@SuppressWarnings("deprecation")
	final void send(String text) {
		if (guardianNumber.length() > 0) {
			// No sent or delivery intents are passed, so no result of the send is reported back.
			SmsManager.getDefault().sendTextMessage(guardianNumber, null, text, null, null);
		}
	}
}
