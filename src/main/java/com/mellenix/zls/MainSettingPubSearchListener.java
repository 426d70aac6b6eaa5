/*
 * Preference click handler that opens a market search for a fixed publisher query and returns
 * false, so default preference handling still runs.
 */
package com.mellenix.zls;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.widget.Toast;

class MainSettingPubSearchListener implements OnPreferenceClickListener {

	MainSettingPubSearchListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public boolean onPreferenceClick(Preference preference) {

		// Every Exception is caught here, not only ActivityNotFoundException, so any failure to
		// start the viewer ends in a toast.
		try {
			mainSettingActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:SampleStudio")));
		} catch (Exception exception) {
			Toast.makeText(mainSettingActivity, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
		}

		return false;
	}

}
