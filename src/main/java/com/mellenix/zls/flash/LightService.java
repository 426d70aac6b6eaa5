package com.mellenix.zls.flash;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * Keeps the torch on while it runs. The state is stored under KEY_LIGHT_ON, and ACTION_LIGHT_OFF
 * is broadcast when the torch goes off.
 */
public class LightService extends Service {

	/** Preferences key of the torch state. */
	public static final String KEY_LIGHT_ON = "lightServiceOn";
	public static final String ACTION_LIGHT_OFF = "com.mellenix.zls.flash.LIGHT_OFF";

	private final FlashCameraController controller = new FlashCameraController();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			controller.setState(FlashState.ON);
			saveState(true);
		} catch (RuntimeException e) {
			// No camera to open: stopping broadcasts ACTION_LIGHT_OFF, which resets the screens.
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		controller.turnOff();
		saveState(false);
		sendBroadcast(new Intent(ACTION_LIGHT_OFF));
		super.onDestroy();
	}

	private void saveState(boolean on) {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(KEY_LIGHT_ON, on).commit();
	}
}
