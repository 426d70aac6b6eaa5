/*
 * Reloads the details screen's interstitial after each close, so a later exit can show another.
 */
package com.mellenix.zls.background;

import com.google.android.gms.ads.AdListener;

class DetailsAdListener extends AdListener {
	final BuildAppbgDetails details;

	DetailsAdListener(BuildAppbgDetails details){
		this.details = details;
	}
	
	@Override
	public void onAdClosed(){
		details.requestInterstitialAd();
	}

}
