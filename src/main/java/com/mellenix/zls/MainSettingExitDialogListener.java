/*
 * Click handler for an exit dialog button: it dismisses the dialog first and then finishes
 * MainSettingActi, so the dialog is closed before its activity ends.
 */
package com.mellenix.zls;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class MainSettingExitDialogListener implements OnClickListener {

	MainSettingExitDialogListener(MainSettingActi mainSettingActivity, Dialog dialog) {
		super();
		this.mainSettingActivity = mainSettingActivity;
		this.dialog = dialog;
	}

	final MainSettingActi mainSettingActivity;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		mainSettingActivity.finish();
	}

}
