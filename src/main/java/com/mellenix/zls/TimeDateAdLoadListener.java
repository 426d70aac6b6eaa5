/*
 * Ad listener that shows the given AdView when an ad loads and sets it to GONE when loading fails,
 * so a failed banner leaves no blank space.
 */
package com.mellenix.zls;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class TimeDateAdLoadListener extends AdListener {

	TimeDateAdLoadListener(TimeDateActi timeDateActivity, AdView adView) {
		super();
		this.timeDateActivity = timeDateActivity;
		this.adView = adView;
	}

	final TimeDateActi timeDateActivity;
	private final AdView adView;
	
	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adView.setVisibility(View.GONE);
	}

}
