/*
 * Checks the main screen and the demo screen: starting and stopping monitoring and the dummy
 * service with their notifications and toasts, the menu targets, the guardian reminder and
 * guardian editing. Robolectric records started services and activities without running them. Each
 * test therefore builds the recorded service or activity from its intent to follow the flow
 * further.
 */
package com.dalsato.helpmeoutlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsato.helpmeoutlite.R;
import com.dalsato.helpmeoutlite.services.DummyService;
import com.dalsato.helpmeoutlite.services.MonitoringService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Read through its shadow to check that a service's notification appears on start and is gone
	 * after stop.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void startAndStopMonitoring() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ibStart).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MonitoringService.class.getName(), started.getComponent().getClassName());
		assertEquals(main.getString(R.string.tstServiceStarted), ShadowToast.getTextOfLatestToast());
		// The click only records the service intent. Building and starting the service from it
		// posts the notification that the stop click must remove.
		Robolectric.buildService(MonitoringService.class, started).create().startCommand(0, 1);
		assertNotNull(shadowOf(notifications).getNotification(1));

		main.findViewById(R.id.ibStop).performClick();
		assertEquals(MonitoringService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(notifications).getNotification(1));
		assertEquals(main.getString(R.string.tstServiceStopped), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensSettingsHelpAndLocationTest() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains the reminder MainActivity starts on create while no guardian is saved, so the
		// next intent read belongs to each menu click.
		shadowOf(main).getNextStartedActivity();
		int[] items = {R.id.menu_my_preferences, R.id.menu_my_help, R.id.menu_my_loc_test};
		Class<?>[] screens = {MyPreferences.class, MyHelpPage.class, MyLocationTestActivity.class};
		for (int i = 0; i < items.length; i++) {
			shadowOf(main).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void reminderOpensWithoutGuardianAndClosesWithItsButton() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Preferences start empty in every test, so with no guardian the first activity
		// MainActivity starts is the reminder.
		Intent reminder = shadowOf(main).getNextStartedActivity();
		assertEquals(MainContactReminder.class.getName(), reminder.getComponent().getClassName());
		MainContactReminder page = Robolectric.buildActivity(MainContactReminder.class, reminder).setup().get();
		// tvBloodTypeValue acts as the reminder's close control: a click must finish the page.
		page.findViewById(R.id.tvBloodTypeValue).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void savedGuardianShowsOnMainWithoutReminder() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		shadowOf(main).getNextStartedActivity();
		main.findViewById(R.id.btEditContact).performClick();
		Intent edit = shadowOf(main).getNextStartedActivity();
		AddContact addContact = Robolectric.buildActivity(AddContact.class, edit).setup().get();
		((EditText) addContact.findViewById(R.id.etGuardianName)).setText("Ann");
		((EditText) addContact.findViewById(R.id.etGuardianNumber)).setText(" 5550100 ");
		// The number was entered with spaces around it and must come back as 5550100, so saving
		// trims it.
		addContact.findViewById(R.id.btSaveContact).performClick();
		assertTrue(addContact.isFinishing());

		// Pausing and resuming the same activity must reload the saved guardian into its views. A
		// new MainActivity must then start no reminder.
		controller.pause().resume();
		assertEquals("Ann", ((TextView) main.findViewById(R.id.tvGuardianNameValue)).getText().toString());
		assertEquals("5550100", ((TextView) main.findViewById(R.id.tvGuardianNumberValue)).getText().toString());
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void demoStartsAndStopsDummyServiceAndExplains() {
		MyDummyMain demo = Robolectric.buildActivity(MyDummyMain.class).setup().get();
		demo.findViewById(R.id.ibStart).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DummyService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(DummyService.class, started).create().startCommand(0, 1);
		// The dummy service's notification is looked up under the id R.string.cancel, the same id
		// its stop must cancel.
		assertNotNull(shadowOf(notifications).getNotification(R.string.cancel));
		demo.findViewById(R.id.ibStop).performClick();
		assertEquals(DummyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(notifications).getNotification(R.string.cancel));
		assertEquals("Service stopped!", ShadowToast.getTextOfLatestToast());

		demo.findViewById(R.id.tvGuardianNameValue).performClick();
		assertEquals(demo.getString(R.string.strDummMainButtonTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(demo).clickMenuItem(R.id.menu_my_acc_test);
		// The looper is idled so that any work the menu item posts has run before the latest
		// dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(demo.getString(R.string.strAccTestDum),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
