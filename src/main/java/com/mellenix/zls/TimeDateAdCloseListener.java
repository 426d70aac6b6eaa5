/*
 * Ad listener that forwards every ad close event to onAdDismissed on its TimeDateActi.
 */
package com.mellenix.zls;

import com.google.android.gms.ads.AdListener;

class TimeDateAdCloseListener extends AdListener {

	TimeDateAdCloseListener(TimeDateActi timeDateActivity) {
		super();
		this.timeDateActivity = timeDateActivity;
	}

	final TimeDateActi timeDateActivity;

	@Override
	public void onAdClosed() {
		timeDateActivity.onAdDismissed();

	}

}
