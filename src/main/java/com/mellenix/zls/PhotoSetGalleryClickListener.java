package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoSetGalleryClickListener implements OnClickListener {

	PhotoSetGalleryClickListener(PhotoSetActi photoSetActivity) {
		super();
		this.photoSetActivity = photoSetActivity;
	}

	final PhotoSetActi photoSetActivity;

	public void onClick(View v) {
		// The gallery button hands off to pickImage on the owning activity.
		photoSetActivity.pickImage();
	}

}
