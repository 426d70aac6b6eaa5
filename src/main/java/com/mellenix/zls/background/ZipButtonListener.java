/*
 * Opens the confirmation dialog for action 2, which on OK saves the photo's index as the zipper
 * background.
 */
package com.mellenix.zls.background;

import android.view.View;

class ZipButtonListener implements View.OnClickListener {
	final BuildAppbgDetails details;
	ZipButtonListener(BuildAppbgDetails details){
		this.details = details;
	}
	
	@Override
	   public void onClick(View v) {
		details.showSetDialog(2, "Zipper");             
	   }

}
