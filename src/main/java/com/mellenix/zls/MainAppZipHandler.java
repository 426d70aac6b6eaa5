package com.mellenix.zls;

import android.os.Handler;
import android.os.Message;

class MainAppZipHandler implements Handler.Callback {

	MainAppZipHandler(MainAppActi mainAppActivity) {
		super();
		this.mainAppActivity = mainAppActivity;
	}

	final MainAppActi mainAppActivity;

	public boolean handleMessage(Message message) {

		// arg1 must be a valid zipImages index, or this throws before zipIndex changes.
		mainAppActivity.zipView.setBackgroundResource(mainAppActivity.zipImages[message.arg1]);
		mainAppActivity.zipIndex = message.arg1;
		return false;
	}

}
