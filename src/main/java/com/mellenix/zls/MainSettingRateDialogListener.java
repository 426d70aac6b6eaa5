package com.mellenix.zls;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class MainSettingRateDialogListener implements OnClickListener {

	MainSettingRateDialogListener(MainSettingActi mainSettingActivity, Dialog dialog) {
		super();
		this.mainSettingActivity = mainSettingActivity;
		this.dialog = dialog;
	}

	final MainSettingActi mainSettingActivity;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		// fall back to the web store link when no market app handles the intent
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + mainSettingActivity.getPackageName()));
			mainSettingActivity.startActivity(intent);
		} catch (final Exception e) {

			// Reached on any exception from the first attempt; the https URI can be opened by any
			// app that views web links, such as a browser.
			try {

				final Uri uri = Uri.parse("https://market.android.com/details?id=" + mainSettingActivity.getPackageName());
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mainSettingActivity.startActivity(intent);
			} catch (final Exception exception) {
				Toast.makeText(mainSettingActivity, "No App Found to open link", Toast.LENGTH_SHORT).show();
			}

		}
		// Dismissal runs after whichever path was taken, including the toast path, because both
		// catch blocks let control fall through.
		dialog.dismiss();
	}

}
