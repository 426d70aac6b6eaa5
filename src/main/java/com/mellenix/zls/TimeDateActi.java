package com.mellenix.zls;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Sets the name shown on the lock screen; TimeDateNameSaveListener checks and stores it.
 */
public class TimeDateActi extends Activity {

	EditText nameField;
	SharedPreferences prefs;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timedateacti);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		nameField = (EditText) findViewById(R.id.nameField);
		findViewById(R.id.btSaveName).setOnClickListener(new TimeDateNameSaveListener(this));

		AdView adView = (AdView) findViewById(R.id._adstime);
		adView.setAdListener(new TimeDateAdLoadListener(this, adView));
		adView.loadAd(new AdRequest.Builder().build());

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new TimeDateAdCloseListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/** The interstitial that follows a saved name was closed: back to the settings. */
	void onAdDismissed() {
		finish();
	}
}
