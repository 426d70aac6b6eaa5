package com.mellenix.zls;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class MainSettingPhotoSetListener implements OnPreferenceClickListener {

	MainSettingPhotoSetListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		mainSettingActivity.startActivity(new Intent(mainSettingActivity, PhotoSetActi.class));
		// Returning false lets the preference still start any intent attached to it after this
		// one.
		return false;
	}

}
