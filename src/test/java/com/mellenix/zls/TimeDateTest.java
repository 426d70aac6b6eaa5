/*
 * Robolectric tests for the name field of the screen opened by the clockcolor settings row. Names
 * of 3 to 12 characters are stored and shown on the lock screen, and other lengths are refused
 * with a toast.
 */
package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeDateTest {

	final TimeDateActi screen = Robolectric.buildActivity(TimeDateActi.class, SettingsTest.fromSetting("clockcolor"))
			.setup().get();

	/**
	 * Types name into the field and taps save. The toast that follows tells whether the name was
	 * kept.
	 */
	void save(String name) {
		screen.nameField.setText(name);
		screen.findViewById(R.id.btSaveName).performClick();
	}

	@Test
	public void nameOfThreeToTwelveIsSavedAndShownOnTheLockScreen() {
		save("Bob");
		assertEquals("Name Set Successfully!", ShadowToast.getTextOfLatestToast());
		// Exactly twelve characters, space included, is still accepted. A lock screen built
		// afterwards reads the saved name.
		save("Twelve Chars");
		MainAppActi lock = Robolectric.setupActivity(MainAppActi.class);
		assertEquals("Twelve Chars", ((TextView) lock.findViewById(R.id._setName_)).getText().toString());
	}

	@Test
	public void otherLengthsAreRefused() {
		// Two characters is one below the minimum. The refused name leaves no ursetName key at
		// all.
		save("Al");
		assertEquals("Name shoud be min 3 or max 12 characters", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.contains("ursetName"));
	}
}
