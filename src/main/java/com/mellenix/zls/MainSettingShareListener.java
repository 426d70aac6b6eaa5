package com.mellenix.zls;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class MainSettingShareListener implements OnPreferenceClickListener {

	MainSettingShareListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Sends this app's store link, built from the runtime package name.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://market.android.com/details?id=" + mainSettingActivity.getPackageName());
		mainSettingActivity.startActivity(Intent.createChooser(share, "Share"));
		// Returning false lets the preference still launch any intent attached to it.
		return false;
	}

}
