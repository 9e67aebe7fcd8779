/*
 * Button listener that hands the click to the GPS test activity's goToMain().
 */
package com.dalsato.helpmeoutlite.activities;

import android.view.View;

class CancelSosListener implements View.OnClickListener {

	private final MyLocationTestActivity activity;

	CancelSosListener(MyLocationTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToMain();
	}
}
