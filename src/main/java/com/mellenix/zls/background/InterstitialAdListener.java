/*
 * Reloads the grid screen's interstitial whenever one is closed, so the single InterstitialAd
 * instance is ready again.
 */
package com.mellenix.zls.background;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final BuildAppbgActi activity;

	InterstitialAdListener(BuildAppbgActi activity){
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed(){
		activity.requestInterstitialAd();
	}
}
