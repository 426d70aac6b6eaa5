package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoSetBackClickListener implements OnClickListener {

	PhotoSetBackClickListener(PhotoSetActi photoSetActi) {
		super();
		this.photoSetActivity = photoSetActi;
	}

	final PhotoSetActi photoSetActivity;

	public void onClick(View v) {
		// Clicking runs launchCamera on the activity; nothing here navigates back.
		photoSetActivity.launchCamera();
	}

}
