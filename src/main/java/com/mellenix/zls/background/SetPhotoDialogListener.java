/*
 * Carries out the confirmed dialog action on the details screen, then shows a loaded interstitial
 * and finishes that screen.
 */
package com.mellenix.zls.background;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.mellenix.top.cars.zipperlockscreen.R;

class SetPhotoDialogListener implements DialogInterface.OnClickListener {
	final BuildAppbgDetails details;
	private final int action;
	SetPhotoDialogListener(BuildAppbgDetails details, int action){
		this.details = details;
		this.action = action;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//apply the photo as wallpaper (1) or store it as zipper background (2)
		
		if(action == 1){
			try {
				WallpaperManager wallpaperManager = WallpaperManager.getInstance(details);
				// Works only if the resource decodes to a BitmapDrawable. A ClassCastException, an
				// invalid id or a wallpaper error all land in the catch and show the failure
				// toast.
				wallpaperManager.setBitmap((((BitmapDrawable)details.getResources().getDrawable(details.imageResId)).getBitmap()));
				Toast.makeText(details, details.getResources().getString(R.string.setPhoto), Toast.LENGTH_LONG).show();
	        } catch (Exception e) {
	        	Toast.makeText(details,details.getResources().getString(R.string.setPhotoFail), Toast.LENGTH_LONG).show();
	        }
		}else if(action == 2){
			SharedPreferences.Editor editor = details.prefs.edit();
			// Clears sourcePic and stores the grid index under defaultPic. commit writes
			// synchronously, so both values are saved before finish.
			editor.putBoolean("sourcePic", false);
			editor.putInt("defaultPic", details.presetIndex);
			editor.commit();
			Toast.makeText(details, details.getResources().getString(R.string.setPhoto),Toast.LENGTH_SHORT).show();
		}

		// Runs for every action value, including values other than 1 or 2.
		if(details.interstitialAd.isLoaded())
			details.interstitialAd.show();
		//finish this activity and go back
		
		details.finish();
	}

}
