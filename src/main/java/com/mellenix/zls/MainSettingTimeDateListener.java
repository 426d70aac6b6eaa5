/*
 * Preference click handler that opens TimeDateActi from MainSettingActi; like the other setting
 * links, it returns false and leaves the click to default handling.
 */
package com.mellenix.zls;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class MainSettingTimeDateListener implements OnPreferenceClickListener {

	MainSettingTimeDateListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		mainSettingActivity.startActivity(new Intent(mainSettingActivity, TimeDateActi.class));
		return false;
	}

}
