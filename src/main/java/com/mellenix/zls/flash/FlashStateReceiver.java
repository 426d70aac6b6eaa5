/*
 * Mirrors a light broadcast onto FlashLightActivity's button, background and flashOn field without
 * calling updateViews, so unlike that method it never shows the interstitial. The activity
 * registers it with a filter for LightService.ACTION_LIGHT_OFF.
 */
package com.mellenix.zls.flash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellenix.top.cars.zipperlockscreen.R;

/**
 * Sets the views and flashOn directly. Action LightService.ACTION_LIGHT_OFF means off, and any other
 * action means on.
 */
class FlashStateReceiver extends BroadcastReceiver {

	final FlashLightActivity activity;

	FlashStateReceiver(FlashLightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With the constant first, a null action takes the else branch instead of throwing.
		if (LightService.ACTION_LIGHT_OFF.equals(intent.getAction())) {
			activity.flashButton.setBackgroundResource(R.drawable.flash_off);
			activity.backgroundLayout
					.setBackgroundResource(R.drawable.flash_bg);
			activity.flashOn = false;
		} else {
			activity.flashButton.setBackgroundResource(R.drawable.flash_on);
			activity.backgroundLayout
					.setBackgroundResource(R.drawable.flash_bg_on);
			activity.flashOn = true;
		}
	}
}
