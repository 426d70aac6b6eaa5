/*
 * Ad listener that calls loadAdRequest on the HowToUseActi it was built with each time an ad is
 * closed.
 */
package com.mellenix.zls;

import com.google.android.gms.ads.AdListener;

class HowToUseAdCloseListener extends AdListener {

	HowToUseAdCloseListener(HowToUseActi howToUseActi) {
		super();
		this.howToUseActivity = howToUseActi;
	}

	final HowToUseActi howToUseActivity;

	@Override
	public void onAdClosed() {
		howToUseActivity.loadAdRequest();
	}

}
