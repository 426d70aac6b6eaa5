package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoSetDoneClickListener implements OnClickListener {

	PhotoSetDoneClickListener(PhotoSetActi photoSetActivity) {
		super();
		this.photoSetActivity = photoSetActivity;
	}

	final PhotoSetActi photoSetActivity;

	public void onClick(View v) {
		// The Done button hands off to pickImage on the owning activity.
		photoSetActivity.pickImage();
	}

}
