/*
 * Handles Cancel in the set-photo dialog: shows the loaded interstitial, if any, and dismisses the
 * dialog with nothing changed.
 */
package com.mellenix.zls.background;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final BuildAppbgDetails details;

	CancelDialogListener(BuildAppbgDetails details){
		this.details = details;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(details.interstitialAd.isLoaded())
			details.interstitialAd.show();
		dialog.dismiss();
	}
}
