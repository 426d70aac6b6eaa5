/*
 * Shows a help screen with a running frame animation, a banner ad and an interstitial ad. Any
 * touch shows the interstitial if it has finished loading, then closes the screen. The content
 * view must be set before the banner and animation views are looked up. The interstitial must be
 * created in onCreate before any touch reaches onTouchEvent.
 */
package com.mellenix.zls;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HowToUseActi extends Activity{

	private InterstitialAd interstitial;
	public void loadBanner() {
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id._adshelp);
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adView.loadAd(adRequest.build());
		// The listener is attached after loadAd and receives both this activity and the AdView.
		adView.setAdListener(new HowToUseAdLoadListener(this, adView));
	}
	
	public void loadInterstitial(){
		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitial.setAdListener(new HowToUseAdCloseListener(this));
		
		// loadAdRequest reads the interstitial field, so the field must be assigned first, as it
		// is above.
		loadAdRequest();

	}

	protected void loadAdRequest() {
		// Create ad request.
		AdRequest adRequest  = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform requires requestWindowFeature before setContentView and throws if the order
		// is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.usehelpacti);
		loadBanner();
		loadInterstitial();
		ImageView imageView = (ImageView) this.findViewById(R.id._helpanim);
		// The cast holds only if the layout gives this ImageView an AnimationDrawable as its
		// drawable.
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
		if (!frameAnimation.isRunning()) {
			frameAnimation.start();

		}		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (interstitial.isLoaded()) {
		    interstitial.show();
		}
		// finish runs whether or not the interstitial was shown, so one touch always leaves the
		// screen.
		finish();
		return super.onTouchEvent(event);
	}
}
