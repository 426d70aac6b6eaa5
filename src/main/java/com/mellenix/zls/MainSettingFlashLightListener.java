/*
 * Preference click handler that starts FlashLightActivity on top of MainSettingActi.
 */
package com.mellenix.zls;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.mellenix.zls.flash.FlashLightActivity;

class MainSettingFlashLightListener implements OnPreferenceClickListener {

	MainSettingFlashLightListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		mainSettingActivity.startActivity(new Intent(mainSettingActivity, FlashLightActivity.class));
		
		// False reports the click as not consumed, which leaves any default preference handling in
		// place.
		return false;
	}

}
