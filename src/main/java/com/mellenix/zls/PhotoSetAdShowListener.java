/*
 * Ad listener that makes the given AdView visible once an ad loads and sets it to GONE on load
 * failure, so an empty banner takes no layout space.
 */
package com.mellenix.zls;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class PhotoSetAdShowListener extends AdListener {

	PhotoSetAdShowListener(PhotoSetActi photoSetActivity, AdView adView) {
		super();
		this.photoSetActivity = photoSetActivity;
		this.adView = adView;
	}

	final PhotoSetActi photoSetActivity;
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
