package com.mellenix.zls.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the lock screen's clock and battery current, and closes it on "com.lock.call".
 */
class LockScreenReceiver extends BroadcastReceiver {

	final LockScreenActivity activity;

	LockScreenReceiver(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
			activity.updateClock();
		} else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			activity.updateBattery(intent);
		} else {
			activity.finish();
		}
	}
}
