/*
 * Preference change listener that shows each new value, as text, as the preference summary.
 */
package com.mellenix.zls;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

class MainSettingSummaryListener implements OnPreferenceChangeListener {

	MainSettingSummaryListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {

		String stringValue = value.toString();

		preference.setSummary(stringValue);

		// Returning true lets the preference store the new value.
		return true;
	}

}
