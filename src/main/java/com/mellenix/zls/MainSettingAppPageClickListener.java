package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class MainSettingAppPageClickListener implements OnClickListener {

	MainSettingAppPageClickListener(MainSettingActi mainSettingActivity, int index) {
		super();
		this.mainSettingActivity = mainSettingActivity;
		this.index = index;
	}

	private final int index;
	final MainSettingActi mainSettingActivity;

	@Override
	public void onClick(View v) {
		// index is fixed at construction and must stay within softAppIds, or the click throws.
		mainSettingActivity.openAppPage(mainSettingActivity.softAppIds[index]);
	}

}
