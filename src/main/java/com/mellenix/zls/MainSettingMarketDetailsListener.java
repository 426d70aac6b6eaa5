/*
 * Preference click handler that builds a market details URI from getPackageName and starts
 * whichever activity handles ACTION_VIEW for it.
 */
package com.mellenix.zls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.widget.Toast;

/**
 * Opens this app's page in the market app.
 */
class MainSettingMarketDetailsListener implements Preference.OnPreferenceClickListener {

	MainSettingMarketDetailsListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;
	private static final String MARKET_DETAILS_URI = "market://details?id=";

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String url = MARKET_DETAILS_URI + mainSettingActivity.getPackageName();
		// Only ActivityNotFoundException is caught: when no app handles the URI, the user gets a
		// short toast instead of a crash.
		try {
			mainSettingActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mainSettingActivity, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
