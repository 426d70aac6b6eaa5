/*
 * Stand-in for the ad service's full-screen ad (an ad service is not rebuilt here): loading never
 * serves an ad, so it is never loaded and show has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.postNoFill(() -> listener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
