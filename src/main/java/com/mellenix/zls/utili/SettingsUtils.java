/*
 * Static helpers for user settings. The typeface is chosen by position: 1 selects font0, while 0
 * or any other value selects font1. Vibration (default on) and the user name are read from default
 * preferences.
 */
package com.mellenix.zls.utili;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

public class SettingsUtils {

	public static Typeface getTypeface(Context context,int position) {
		switch (position) {
		case 0:
			return Typeface.createFromAsset(context.getAssets(),"fonts/font1.ttf");

		case 1:
			return Typeface.createFromAsset(context.getAssets(),"fonts/font0.ttf");
		default:
			return Typeface.createFromAsset(context.getAssets(),"fonts/font1.ttf");	
		}
	}
	
	
	public static boolean isVibrationEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isVibration", true);
	}

	public static CharSequence getUserName(Context context) {
		// Default returned when the "ursetName" key has never been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ursetName", "MyNameHere");
	}
}
