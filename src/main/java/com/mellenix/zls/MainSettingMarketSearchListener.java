/*
 * View click handler that opens a market search for a fixed query string.
 */
package com.mellenix.zls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class MainSettingMarketSearchListener implements OnClickListener {

	MainSettingMarketSearchListener(MainSettingActi mainSettingActivity) {
		super();
		this.mainSettingActivity = mainSettingActivity;
	}

	final MainSettingActi mainSettingActivity;

	@Override
	public void onClick(View v) {
		try {
			mainSettingActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=SampleStudio")));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mainSettingActivity, "Couldn't find market", Toast.LENGTH_SHORT).show();
		}

	}

}
