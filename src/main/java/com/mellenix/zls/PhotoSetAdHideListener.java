package com.mellenix.zls;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden in both callbacks shown; PhotoSetAdShowListener is the one that reveals
 * it.
 */
class PhotoSetAdHideListener extends AdListener {

	PhotoSetAdHideListener(PhotoSetActi photoSetActivity, AdView adView) {
		super();
		this.photoSetActivity = photoSetActivity;
		this.adView = adView;
	}

	final PhotoSetActi photoSetActivity;
	private final AdView adView;

	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.GONE);

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		adView.setVisibility(View.GONE);

	}

}
