/*
 * Broadcast receiver that keeps MainAppActi's flash icon and its flashOn flag in step with light
 * broadcasts from LightService.
 */
package com.mellenix.zls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.flash.LightService;

class MainAppLightReceiver extends BroadcastReceiver {

	MainAppLightReceiver(MainAppActi mainAppActi) {
		super();
		this.mainAppActivity = mainAppActi;
	}

	final MainAppActi mainAppActivity;
	
	@Override
	public void onReceive(Context context, Intent intent) {

		// Any action other than ACTION_LIGHT_OFF, including a null action, takes the else branch
		// and is treated as light on.
		if (LightService.ACTION_LIGHT_OFF.equals(intent.getAction())) {
			mainAppActivity.flashView.setBackgroundResource(R.drawable.flasoff);
			mainAppActivity.flashOn = false;
		} else {
			mainAppActivity.flashView.setBackgroundResource(R.drawable.flason);
			mainAppActivity.flashOn = true;
		}
	}

}
