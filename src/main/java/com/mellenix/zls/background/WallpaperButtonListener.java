/*
 * Opens the confirmation dialog for action 1, which on OK sets the shown photo as the system
 * wallpaper.
 */
package com.mellenix.zls.background;

import android.view.View;

class WallpaperButtonListener implements View.OnClickListener {
	final BuildAppbgDetails details;
	WallpaperButtonListener(BuildAppbgDetails details){
		this.details = details;
	}
	
	@Override
	   public void onClick(View v) {
		details.showSetDialog(1, "Wallpaper");             
	   }

}
