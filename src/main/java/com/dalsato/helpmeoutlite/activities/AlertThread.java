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
				// The stop_service path has finished the activity: no alarm then
				if (!activity.isFinishing()) {
					activity.showLocationDialog();
				}
			}
		});
	}
}
