/*
 * Started off the UI thread, it posts the dialog call back to the UI thread, since dialogs have to
 * be shown there.
 */
package com.dalsato.helpmeoutlite.activities;

// Raises the alarm dialog on the UI thread
class AlertThread extends Thread {

	private final MainFromService activity;

	AlertThread(MainFromService activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The activity may be finishing by the time this runs: no alarm then
				if (!activity.isFinishing()) {
					activity.showLocationDialog();
				}
			}
		});
	}
}
