package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.mellenix.zls.utili.MainScrLockService;
import com.mellenix.zls.utili.ScreenStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication.Wrapper;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	final Application app = RuntimeEnvironment.getApplication();

	Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	boolean screenReceiverRegistered() {
		for (Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.broadcastReceiver instanceof ScreenStateReceiver) {
				return true;
			}
		}
		return false;
	}

	void callState(int state) {
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOpensLockScreenExceptDuringACall() {
		ServiceController<MainScrLockService> service = Robolectric.buildService(MainScrLockService.class).create();
		assertEquals(MainAppActi.class.getName(), broadcast(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());
		assertEquals(MainAppActi.class.getName(), broadcast(Intent.ACTION_SCREEN_ON).getComponent().getClassName());

		callState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals("com.lock.call", shadowOf(app).getBroadcastIntents().get(2).getAction());
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(screenReceiverRegistered());

		callState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(MainAppActi.class.getName(), broadcast(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());

		service.destroy();
		assertFalse(screenReceiverRegistered());
		callState(TelephonyManager.CALL_STATE_RINGING);
		callState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(screenReceiverRegistered());
	}

	@Test
	public void bootStartsServiceAndLockScreenOnlyWhenLockIsOn() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("defaultLock", false).commit();
		assertNull(broadcast(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("defaultLock", true).commit();
		assertEquals(MainAppActi.class.getName(), broadcast(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
		assertEquals(MainScrLockService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
