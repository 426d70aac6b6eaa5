/*
 * Robolectric tests for the flashlight screen and LightService, which share the on state through
 * the default preferences key LightService.KEY_LIGHT_ON. The screen's button starts and stops the
 * service, and its button and background drawables follow the state. When the service is
 * destroyed, it releases the camera, stores off and broadcasts ACTION_LIGHT_OFF, and the screen
 * reacts by resetting to off.
 */
package com.mellenix.zls.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * Sets whether the device reports a camera flash before the screen checks for one. It also
	 * clears the service starts recorded by the settings screen's setup, so the next started
	 * service is the torch's.
	 */
	FlashLightActivity open(boolean flash) {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		Intent intent = SettingsTest.fromSetting("flashlight");
		shadowOf(app).clearStartedServices();
		return Robolectric.buildActivity(FlashLightActivity.class, intent).setup().get();
	}

	static void assertLight(FlashLightActivity screen, boolean on) {
		// Drawables are compared by the resource id each was created from: flash_on with
		// flash_bg_on when on, and flash_off with flash_bg when off.
		assertEquals(on ? R.drawable.flash_on : R.drawable.flash_off, resId(screen.flashButton.getBackground()));
		assertEquals(on ? R.drawable.flash_bg_on : R.drawable.flash_bg, resId(screen.backgroundLayout.getBackground()));
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void buttonRunsTheTorchThroughLightServiceAndOffBroadcastResets() {
		FlashLightActivity screen = open(true);
		// The shell layout is sized to the full display width.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels,
				screen.findViewById(R.id.lite_shell).getLayoutParams().width);
		screen.flashButton.performClick();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(LightService.class.getName(), start.getComponent().getClassName());
		// The service is created from the exact intent the screen sent. Creating it writes the on
		// state that the next assertion reads.
		ServiceController<LightService> service = Robolectric.buildService(LightService.class, start).create();
		assertTrue(prefs.getBoolean(LightService.KEY_LIGHT_ON, false));
		assertLight(screen, true);

		screen.flashButton.performClick();
		assertEquals(LightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertLight(screen, false);

		// After this third click, destroying the service stores off and broadcasts. Idling
		// delivers the broadcast, so the screen ends off with flashOn false even though its last
		// click was a start.
		screen.flashButton.performClick();
		service.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean(LightService.KEY_LIGHT_ON, true));
		assertLight(screen, false);
		assertFalse(screen.flashOn);
	}

	@Test
	public void withoutFlashItSaysSoAndStartsNothing() {
		FlashLightActivity screen = open(false);
		screen.flashButton.performClick();
		assertEquals(app.getString(R.string.no_flash), ShadowToast.getTextOfLatestToast());
		// Without a flash only the toast appears: no service start is recorded and the drawables
		// stay off.
		assertNull(shadowOf(app).getNextStartedService());
		assertLight(screen, false);
	}

	@Test
	public void resumeRestoresTheStoredState() {
		// On is stored before the screen opens, so resuming reads the preference and shows on
		// without any click.
		prefs.edit().putBoolean(LightService.KEY_LIGHT_ON, true).commit();
		assertLight(open(true), true);
	}

	@Test
	public void lightServiceStoresStateAndUsesTheCamera() {
		ServiceController<LightService> service = Robolectric.buildService(LightService.class).create();
		// The camera is reached by reflection, through the service's controller field and then
		// that object's camera field. While the service lives it must be previewing in torch flash
		// mode, and it must be released once the service is destroyed.
		android.hardware.Camera camera = org.robolectric.util.ReflectionHelpers.getField(
				org.robolectric.util.ReflectionHelpers.getField(service.get(), "controller"), "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals("torch", camera.getParameters().getFlashMode());
		service.destroy();
		assertTrue(shadowOf(camera).isReleased());
		// Destroying the service makes ACTION_LIGHT_OFF the first broadcast recorded in this test
		// and stores off.
		assertEquals(LightService.ACTION_LIGHT_OFF, shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertFalse(prefs.getBoolean(LightService.KEY_LIGHT_ON, true));
	}
}
