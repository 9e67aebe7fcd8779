/*
 * Checks the help screens. Each link on the help page starts its detail page, and each detail page
 * shows its expected text. The icon buttons on the process page open explanation dialogs, and Back
 * leaves help for the main screen.
 */
package com.dalsato.helpmeoutlite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalsato.helpmeoutlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void eachLinkOpensItsPageShowingItsTexts() {
		MyHelpPage help = Robolectric.buildActivity(MyHelpPage.class).setup().get();
		assertEquals(help.getString(R.string.strKnowHowTst), ShadowToast.getTextOfLatestToast());
		// links, pages, views and texts are parallel arrays read at the same index, so an entry
		// added or moved in one must be added or moved in all four.
		int[] links = {R.id.tvPrefsKeyLeftText, R.id.tvKeyWorkingProText, R.id.tvMainScreenText, R.id.tvKeyRecomText,
				R.id.tvKeyTestingTipsText, R.id.tvKeydrawbacksText};
		Class<?>[] pages = {MySetUpHelpDetails.class, MyProcessOutlineHelpDetails.class, MyDummyMain.class,
				BestPractices.class, MyTestingTipsDetails.class, HelpLimitations.class};
		// A text view of each page and the text it shows
		int[] views = {R.id.tvAddGuardianText, R.id.tvOtherCostsText, R.id.ibStart, R.id.tvHelpText,
				R.id.tvGPSTestingText, R.id.tvHelpText};
		int[] texts = {R.string.strSetUpGuardian, R.string.strOtherCosts, R.string.strStart, R.string.strBestPractices,
				R.string.strTestGps, R.string.strLimitations};
		for (int i = 0; i < links.length; i++) {
			help.findViewById(links[i]).performClick();
			// Robolectric only records the started intent, so the page is built from that intent
			// to check what it shows. The cast below reads ibStart on MyDummyMain as a TextView,
			// so it must be one.
			Intent next = shadowOf(help).getNextStartedActivity();
			assertEquals(pages[i].getName(), next.getComponent().getClassName());
			Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), next).setup().get();
			assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(views[i])).getText().toString());
		}
	}

	@Test
	public void eachNotificationIconShowsItsExplanation() {
		MyProcessOutlineHelpDetails page = Robolectric.buildActivity(MyProcessOutlineHelpDetails.class).setup().get();
		int[] buttons = {R.id.ibTestNotiIcon, R.id.ibMonServNotIcon, R.id.ibAlertMonServNotIcon};
		int[] titles = {R.string.strTestNotiTitle, R.string.strMonServTitle, R.string.strAlertMonTitle};
		int[] texts = {R.string.strTestNotiText, R.string.strMonServText, R.string.strAlertMonText};
		for (int i = 0; i < buttons.length; i++) {
			page.findViewById(buttons[i]).performClick();
			// Each click replaces the latest dialog, so the title and message checked are those of
			// the button just clicked.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(page.getString(titles[i]), shadowOf(dialog).getTitle().toString());
			assertEquals(page.getString(texts[i]), shadowOf(dialog).getMessage().toString());
		}
	}

	@Test
	public void backFromHelpOpensMain() {
		MyHelpPage help = Robolectric.buildActivity(MyHelpPage.class).setup().get();
		help.onBackPressed();
		// Without the help_from_welcome_page extra, Back starts MainActivity; WelcomeTest covers
		// the case with the extra.
		assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
	}
}
