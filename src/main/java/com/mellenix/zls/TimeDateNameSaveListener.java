/*
 * Save-button handler that checks the name typed into TimeDateActi's nameField, stores a valid
 * name in the activity's SharedPreferences under ursetName, and may then show the interstitial.
 */
package com.mellenix.zls;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TimeDateNameSaveListener implements OnClickListener {

	TimeDateNameSaveListener(TimeDateActi timeDateActivity) {
		super();
		this.timeDateActivity = timeDateActivity;
	}

	final TimeDateActi timeDateActivity;

	@Override
	public void onClick(View view) {
		// Length is counted in chars with no trimming, so "ab " (three chars) passes while "ab"
		// fails.
		String userSetName = timeDateActivity.nameField.getText().toString();

		// if User entered valid get it and store in pref
		if (userSetName.length() >= 3 && userSetName.length() <= 12) {
			final SharedPreferences.Editor editor = timeDateActivity.prefs.edit();
			editor.putString("ursetName", userSetName);
			// Because commit writes synchronously, the name is saved before the toast and the ad
			// appear.
			editor.commit();

			Toast.makeText(timeDateActivity, "Name Set Successfully!", Toast.LENGTH_SHORT).show();

			// The interstitial is shown only after a successful save and only if it has already
			// finished loading.
			if (timeDateActivity.interstitial.isLoaded())
				timeDateActivity.interstitial.show();

		} else {
			// if user input name is not valid
			Toast.makeText(timeDateActivity, "Name shoud be min 3 or max 12 characters", Toast.LENGTH_SHORT).show();

		}

	}

}
