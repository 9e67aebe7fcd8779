/*
 * Shows one help page: a title in one asset font and a body in another, under the shared help
 * header, with a fade on back. The two resource fields are plain and non-final so a subclass
 * constructor can swap them before onCreate reads them.
 */
package com.dalsato.helpmeoutlite.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.utils.ActionBarUtils;

/**
 * Help page: a title and a short text.
 */
public class BestPractices extends SherlockActivity {

	int titleRes = R.string.title_best_practices;
	int textRes = R.string.strBestPractices;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The fade is set after super has already finished the activity on back.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		ActionBarUtils.setUpActionBarWithTitle(this, R.string.tvHelpHeader);
		setContentView(R.layout.help_text_page);

		TextView titleView = (TextView) findViewById(R.id.title_help_text);
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xirod.ttf"));
		titleView.setText(titleRes);
		TextView textView = (TextView) findViewById(R.id.tvHelpText);
		textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/epf_lul.ttf"));
		textView.setText(textRes);
	}
}
