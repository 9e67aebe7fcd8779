/*
 * Checks the welcome flow: the disclaimer dialog and its stored acceptance, closing on Cancel, and
 * the way from the welcome page into preferences and on to the main screen. It also checks that
 * the countdown preference reaches the alarm and that help opened from the welcome menu only
 * closes on Back.
 */
package com.dalsato.helpmeoutlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dalsato.helpmeoutlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void disclaimerShowsOncePerVersionAndOkStoresIt() {
		Robolectric.buildActivity(MyWelcomePage.class).setup();
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Fall Alarm v1.0", shadowOf(disclaimer).getTitle());
		disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The default false in this read makes a missing key fail, so OK must actually store true
		// under disclaimer_accepted_1.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("disclaimer_accepted_1", false));

		Robolectric.buildActivity(MyWelcomePage.class).setup();
		// Once the key is stored, a second welcome page shows no new dialog, so the latest dialog
		// is still the first one.
		assertSame(disclaimer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void cancelOnDisclaimerClosesTheApp() {
		MyWelcomePage page = Robolectric.buildActivity(MyWelcomePage.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void startOpensPreferencesWhoseBackOpensMain() {
		MyWelcomePage page = Robolectric.buildActivity(MyWelcomePage.class).setup().get();
		page.findViewById(R.id.ibStartPrefs).performClick();
		Intent prefs = shadowOf(page).getNextStartedActivity();
		assertEquals(MyPreferences.class.getName(), prefs.getComponent().getClassName());

		MyPreferences preferences = Robolectric.buildActivity(MyPreferences.class, prefs).setup().get();
		preferences.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(preferences).getNextStartedActivity().getComponent().getClassName());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void changedCountdownReachesTheAlarm() {
		MyPreferences preferences = Robolectric.buildActivity(MyPreferences.class).setup().get();
		// The first preference is the countdown: its dialog holds the seek bar
		preferences.getPreferenceScreen().onItemClick(null, null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The seek bar is the first child of the dialog's custom frame, and 15 is its starting
		// progress.
		SeekBar seekBar = (SeekBar) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		assertEquals(15, seekBar.getProgress());
		seekBar.setProgress(25);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Only create is run, so the countdown timeout must already be set by onCreate.
		MainFromService alarm = Robolectric.buildActivity(MainFromService.class,
				new Intent().putExtra("G-FORCE", 3.0)).create().get();
		// Progress 25 gives 30000 ms, and the default 15 fits the 20-second countdown AlarmTest
		// sees. Together they expect the stored value to be read as progress plus 5 seconds.
		assertEquals(30000, alarm.timeoutMillis);
	}

	@Test
	public void helpFromWelcomeMenuOpensHelpThatJustClosesOnBack() {
		MyWelcomePage page = Robolectric.buildActivity(MyWelcomePage.class).setup().get();
		shadowOf(page).clickMenuItem(R.id.menu_my_help);
		Intent help = shadowOf(page).getNextStartedActivity();
		assertEquals(MyHelpPage.class.getName(), help.getComponent().getClassName());
		// The menu's intent carries help_from_welcome_page, so Back on the help page must only
		// finish it and start nothing.
		assertTrue(help.getBooleanExtra("help_from_welcome_page", false));

		MyHelpPage helpPage = Robolectric.buildActivity(MyHelpPage.class, help).setup().get();
		helpPage.onBackPressed();
		assertTrue(helpPage.isFinishing());
		assertNull(shadowOf(helpPage).getNextStartedActivity());
	}
}
