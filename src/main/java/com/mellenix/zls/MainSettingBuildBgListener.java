/*
 * Preference click handler that starts BuildAppbgActi from MainSettingActi.
 */
package com.mellenix.zls;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.mellenix.zls.background.BuildAppbgActi;

class MainSettingBuildBgListener implements OnPreferenceClickListener {

	MainSettingBuildBgListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		mainSettingActivity.startActivity(new Intent(mainSettingActivity, BuildAppbgActi.class));

		// Returning false reports the click as unhandled, so the preference's default click
		// handling still runs after the activity is started.
		return false;
	}

}
