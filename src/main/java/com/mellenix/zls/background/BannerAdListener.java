/*
 * Shows the banner once an ad has loaded, and hides it when loading fails.
 */
package com.mellenix.zls.background;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {
	final BuildAppbgActi activity;
	private final AdView adView;

	BannerAdListener(BuildAppbgActi activity, AdView adView){
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int e) {
		// GONE rather than INVISIBLE, so the empty banner takes no layout space.
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
	}

}
