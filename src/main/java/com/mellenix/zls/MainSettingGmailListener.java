/*
 * Preference click handler that asks MainSettingActi to send a feedback email.
 */
package com.mellenix.zls;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.widget.Toast;

class MainSettingGmailListener implements OnPreferenceClickListener {

	MainSettingGmailListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		// Any exception from sendFeedbackEmail is turned into a short toast on the application
		// context, so the settings screen does not crash.
		try {

			mainSettingActivity.sendFeedbackEmail();

		} catch (Exception exception) {
			Toast.makeText(mainSettingActivity.getApplication(), "Please Update Your Gmail", Toast.LENGTH_SHORT).show();
		}

		return false;
	}

}
