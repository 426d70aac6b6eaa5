/*
 * Click listener that forwards every click on its view to the activity's toggleFlash.
 */
package com.mellenix.zls.flash;

import android.view.View;

class FlashClickListener implements View.OnClickListener {

	final FlashLightActivity activity;

	FlashClickListener(FlashLightActivity flashActivity) {
		activity = flashActivity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFlash();
	}
}
