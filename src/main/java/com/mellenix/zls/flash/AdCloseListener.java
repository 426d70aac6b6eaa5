package com.mellenix.zls.flash;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

	final FlashLightActivity activity;

	AdCloseListener(FlashLightActivity flashActivity) {
		activity = flashActivity;
	}

	/**
	 * Requests another ad through the activity each time this fires.
	 */
	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}
