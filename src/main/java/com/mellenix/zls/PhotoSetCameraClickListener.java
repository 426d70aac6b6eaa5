package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoSetCameraClickListener implements OnClickListener {

	PhotoSetCameraClickListener(PhotoSetActi photoSetActi) {
		super();
		this.photoSetActivity = photoSetActi;
	}

	final PhotoSetActi photoSetActivity;

	public void onClick(View v) {
		// Clicking runs launchCamera on the activity.
		photoSetActivity.launchCamera();
	}

}
