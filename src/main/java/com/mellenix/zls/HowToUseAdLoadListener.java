/*
 * Ad listener that shows the given AdView once an ad has loaded and sets it to GONE when loading
 * fails, so a failed banner takes no layout space.
 */
package com.mellenix.zls;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HowToUseAdLoadListener extends AdListener {

	final HowToUseActi howToUseActivity;
	private final AdView adView;

	HowToUseAdLoadListener(HowToUseActi howToUseActi, AdView adView) {
		super();
		this.howToUseActivity = howToUseActi;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adView.setVisibility(View.GONE);
	}

}
