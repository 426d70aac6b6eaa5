/*
 * Full-screen flashlight screen whose button starts and stops LightService. The flashOn flag picks
 * between two drawable sets, and an interstitial ad is shown whenever the views are drawn as off.
 * Layout sizes are percentages of the screen size measured in onCreate. On resume the flag is
 * reloaded from default preferences under LightService.KEY_LIGHT_ON and a FlashStateReceiver is
 * registered; on pause it is unregistered.
 */
package com.mellenix.zls.flash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FlashLightActivity extends Activity {

	/**
	 * Package-visible so FlashStateReceiver can set it directly; each resume overwrites it from
	 * preferences.
	 */
	boolean flashOn = false;
	ImageView flashButton;
	RelativeLayout backgroundLayout;

	private int screenWidth, screenHeight;

	private InterstitialAd interstitial;
	private boolean flashUnavailable = false;

	/**
	 * Created once per activity and registered only between onResume and onPause, so each register
	 * is paired with one unregister.
	 */
	private BroadcastReceiver stateReceiver = new FlashStateReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.flash_xml);

		// Must run before any updateViews call, which dereferences interstitial in its off branch.
		initAds();
		// Screen size has to be loaded before the computeDimension calls below, or every size
		// comes out 0.
		loadScreenSize();

		if (!FlashCameraController.hasFlash(getApplicationContext())) {
			flashUnavailable = true;
		}

		final ImageView shellImage = (ImageView) findViewById(R.id.lite_shell);
		// Full width by 71% of the height, pinned to the bottom; on a 1080x1920 screen that is
		// 1080x1363.
		RelativeLayout.LayoutParams shellParams = new RelativeLayout.LayoutParams(
				computeDimension("w", 100),
				computeDimension("h", 71));
		shellParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		shellImage.setLayoutParams(shellParams);

		backgroundLayout = (RelativeLayout) findViewById(R.id.myScreen);
		backgroundLayout.setBackgroundResource(R.drawable.flash_bg);

		flashButton = (ImageView) findViewById(R.id.btn);
		// Button is 15% of the width by 20% of the height, centered horizontally.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				computeDimension("w", 15),
				computeDimension("h", 20));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		flashButton.setLayoutParams(params);
		params.setMargins(0, computeDimension("h", 71), 0, 0);

		flashButton.setOnClickListener(new FlashClickListener(this));
	}

	final void toggleFlash() {
		if (flashOn) {
			stopService(new Intent(getApplicationContext(), LightService.class));
			flashOn = false;
		} else {
			// Without a flash, a toast is shown and the method returns before flashOn or the views
			// change.
			if (flashUnavailable) {
				Toast.makeText(getApplicationContext(), R.string.no_flash,
						Toast.LENGTH_LONG).show();
				return;
			}

			startService(new Intent(getApplicationContext(), LightService.class));
			flashOn = true;
		}

		updateViews();
	}

	@Override
	protected void onPause() {
		super.onPause();

		unregisterReceiver(stateReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadFlashState();
		updateViews();
		IntentFilter filter = new IntentFilter(LightService.ACTION_LIGHT_OFF);
		registerReceiver(stateReceiver, filter);
	}
	
	private void loadFlashState() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		flashOn = prefs.getBoolean(LightService.KEY_LIGHT_ON, false);
	}

	private void updateViews() {
		if (flashOn) {
			flashButton.setBackgroundResource(R.drawable.flash_on);
			backgroundLayout.setBackgroundResource(R.drawable.flash_bg_on);
		} else {
			flashButton.setBackgroundResource(R.drawable.flash_off);
			backgroundLayout.setBackgroundResource(R.drawable.flash_bg);
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}

	/** Returns the given percentage of the screen width ("w") or height. */
	public int computeDimension(String dim, float percentValue) {
		int dimens = 0;
		if (dim.equals("w")) {
			// The division is done in float because percentValue is float, then truncated: 15% of
			// 1080 gives 162. Any dim other than "w" selects the height.
			dimens = (int) ((percentValue / 100) * screenWidth);
		} else {
			dimens = (int) ((percentValue / 100) * screenHeight);
		}
		return dimens;
	}

	public void loadScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();

		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public void initAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdCloseListener(this));
		loadAd();
	}

	protected void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				 .build();

		interstitial.loadAd(adRequest);
	}
}
