package com.mellenix.zls.flash;

import com.google.android.gms.ads.a_2;

class AdLoadListener extends a_2 {

	final FlashLightActivity activity;

	AdLoadListener(FlashLightActivity flashActivity) {
		activity = flashActivity;
	}

	/**
	 * Requests another ad through the activity each time this fires.
	 */
	@Override
	public void b() {
		activity.loadAd();
	}
}
