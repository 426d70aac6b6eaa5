/*
 * Robolectric tests that drive the settings activity by tapping its preference rows, then check
 * what each tap starts or shows: the lock service, share, market and mail intents, checkbox
 * summaries, fallback toasts and the back dialog. The static helpers click and fromSetting are
 * shared with the other test classes, which reach their screens through the intent that a settings
 * row starts. Each test gets a fresh activity from the field initialisers, set up before the test
 * body runs, so whatever setup started is already recorded when a test reads it.
 */
package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ImageView;
import android.widget.ListView;

import com.mellenix.top.cars.zipperlockscreen.R;

import com.mellenix.zls.utili.MainScrLockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Service starts and stops are read from this application's shadow. Turning on checkActivities
	 * here makes an intent that no activity resolves fail at startActivity.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Created, started and resumed before each test body, so the lock service start made during
	 * setup is the first started service a test sees.
	 */
	final MainSettingActi settings = Robolectric.setupActivity(MainSettingActi.class);

	/** Taps the settings row of key, as a user does. */
	public static void click(MainSettingActi settings, String key) {
		// Rows are found through the list's adapter, so key must belong to a preference the list
		// shows. performItemClick gets the position as both position and id and needs no view.
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each item is cast to Preference, and the first row whose key equals key is clicked.
			// Because key is the receiver of equals, a null key throws before any row is checked.
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// An unknown key fails the test here instead of passing silently with no click made.
		throw new AssertionError("no setting " + key);
	}

	/** The intent that the settings row of key starts. */
	public static Intent fromSetting(String key) {
		// A separate activity is used so the returned intent is the first one this row starts,
		// untouched by other taps. Callers pass it to buildActivity to open the target screen as
		// the settings screen would.
		MainSettingActi settings = Robolectric.setupActivity(MainSettingActi.class);
		click(settings, key);
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void startRunsLockServiceAndCheckboxTogglesIt() {
		// The start from setup is read first. The first tap on defaultLock then stops the service
		// and the second tap starts it again.
		assertEquals(MainScrLockService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		click(settings, "defaultLock");
		assertEquals(MainScrLockService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		click(settings, "defaultLock");
		assertNotNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void checkboxesShowTheirValueAsSummary() {
		// One tap each. Each summary then reads as the checkbox's new value written as text:
		// "false" for isSound and "true" for isTimeFxii.
		click(settings, "isSound");
		click(settings, "isTimeFxii");
		assertEquals("false", settings.findPreference("isSound").getSummary());
		assertEquals("true", settings.findPreference("isTimeFxii").getSummary());
	}

	@Test
	public void shareSendsStoreLinkThroughChooser() {
		click(settings, "share");
		// The share row wraps its send intent in a chooser, so the send intent is read back from
		// the chooser's EXTRA_INTENT extra.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://market.android.com/details?id=com.mellenix.top.cars.zipperlockscreen",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateMoreAppsAndFeedbackSendTheirIntents() {
		// rate and moreapps start view intents whose data are market URIs. feedbck starts an
		// intent aimed at a mail app by its package name.
		click(settings, "rate");
		assertEquals("market://details?id=com.mellenix.top.cars.zipperlockscreen",
				shadowOf(settings).getNextStartedActivity().getDataString());
		click(settings, "moreapps");
		assertEquals("market://search?q=pub:SampleStudio", shadowOf(settings).getNextStartedActivity().getDataString());
		click(settings, "feedbck");
		assertEquals("com.google.android.gm",
				shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void withoutAnAppEachShowsItsToast() {
		// No activity resolves these intents now, so each launch fails and the screen falls back
		// to a toast.
		shadowOf(app).checkActivities(true);
		click(settings, "rate");
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
		click(settings, "feedbck");
		assertEquals("Please Update Your Gmail", ShadowToast.getTextOfLatestToast());
		// The feedback toast is cleared before moreapps, so the market toast read next is known to
		// come from that tap and not from rate's.
		ShadowToast.reset();
		click(settings, "moreapps");
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
		// No failed launch leaves a started activity behind.
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void backOpensDialogWhoseImageRateMoreAndExitWork() {
		// Back opens a dialog instead of finishing. Its image, more-apps and rate views each start
		// a market intent, and after those three clicks the dialog is no longer showing.
		settings.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ImageView image = dialog.findViewById(R.id.maind_image);
		// The image must have a drawable set, not only a click handler.
		assertNotNull(image.getDrawable());
		image.performClick();
		assertEquals("market://search?q=pub:ExampleDev", shadowOf(settings).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.maind_moreapp).performClick();
		assertEquals("market://search?q=SampleStudio", shadowOf(settings).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.maind_rate).performClick();
		assertEquals("market://details?id=com.mellenix.top.cars.zipperlockscreen",
				shadowOf(settings).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
		// A second back press builds a new dialog, so the latest dialog is fetched again to reach
		// its exit view, which finishes the activity.
		settings.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.maind_exit).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void dialogLinksFallBackToTheWebThenToAToast() {
		// Only this https search URL is registered as resolvable, and an empty ResolveInfo is
		// enough. The market intent from openAppPage fails, and its web fallback opens the
		// registered URL.
		shadowOf(app).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://market.android.com/search?q=ExampleDev"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
		settings.openAppPage("mellenix");
		assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
		// With this argument neither intent resolves, so the toast is the last resort.
		settings.openAppPage("com.example.other");
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}
}
