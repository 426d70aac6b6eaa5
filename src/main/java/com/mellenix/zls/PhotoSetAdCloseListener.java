/*
 * Ad listener that calls loadAdRequest on its PhotoSetActi each time an ad is closed.
 */
package com.mellenix.zls;

import com.google.android.gms.ads.AdListener;

class PhotoSetAdCloseListener extends AdListener {

	PhotoSetAdCloseListener(PhotoSetActi photoSetActivity) {
		super();
		this.photoSetActivity = photoSetActivity;
	}

	final PhotoSetActi photoSetActivity;

	@Override
	public void onAdClosed() {
		photoSetActivity.loadAdRequest();
	}

}
