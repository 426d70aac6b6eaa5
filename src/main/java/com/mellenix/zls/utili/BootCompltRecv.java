/*
 * When the "defaultLock" preference is true (default false), starts MainScrLockService on
 * screen-off, and on boot also launches MainAppActi. Any other action, or the preference off, does
 * nothing.
 */
package com.mellenix.zls.utili;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mellenix.zls.MainAppActi;

public class BootCompltRecv extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		Intent startIntent = new Intent(context, MainAppActi.class);
		// NEW_TASK is required because startActivity is called from a receiver's context rather
		// than from an activity.
		startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			if (prefs.getBoolean("defaultLock", false)) {
				context.startService(new Intent(context,
						MainScrLockService.class));
			}
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			if (prefs.getBoolean("defaultLock", false)) {
				context.startService(new Intent(context,
						MainScrLockService.class));
				context.startActivity(startIntent);
			}
		}
	}
}
