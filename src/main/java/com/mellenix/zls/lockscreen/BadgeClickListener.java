package com.mellenix.zls.lockscreen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the badge's app and closes the lock screen.
 */
class BadgeClickListener implements View.OnClickListener {

	final LockScreenActivity activity;
	private final Intent intent;

	BadgeClickListener(LockScreenActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent);
		activity.finish();
	}
}
