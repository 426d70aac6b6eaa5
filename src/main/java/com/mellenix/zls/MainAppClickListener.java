package com.mellenix.zls;

import android.view.View;
import android.view.View.OnClickListener;

class MainAppClickListener implements OnClickListener {

	MainAppClickListener(MainAppActi mainAppActivity) {
		super();
		this.mainAppActivity = mainAppActivity;
	}

	final MainAppActi mainAppActivity;

	public void onClick(View v) {
		// Any click on the attached view reruns toggleFlash on the activity.
		mainAppActivity.toggleFlash();
	}

}
