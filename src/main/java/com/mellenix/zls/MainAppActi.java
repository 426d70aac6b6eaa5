/*
 * Runs the lock screen, showing a zipper image sequence and a flashlight toggle. onCreate sets
 * layoutRes, calls the LockScreenActivity setup, then looks up views through rootLayout. It passes
 * them to the base class helpers for the clock, background, badges, battery and banner, and
 * attaches the flash and zipper listeners. flashOn is shared by three paths: toggleFlash, the
 * stored preference read in onResume, and a broadcast receiver. That receiver is registered in
 * onResume and unregistered in onPause, so the two calls must stay paired.
 */
package com.mellenix.zls;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.lockscreen.LockScreenActivity;
import com.mellenix.zls.flash.LightService;

public class MainAppActi extends LockScreenActivity {

	ImageView zipView, flashView;
	LinearLayout notificationLayout, mainLayout;

	boolean flashOn = false ;
	private boolean flashUnavailable = false;

	/**
	 * Ten zipper frames, addressed by indexes 0 to 9.
	 */
	final int[] zipImages = { R.drawable.zip01, R.drawable.zip02,
			R.drawable.zip03, R.drawable.zip04, R.drawable.zip05,
			R.drawable.zip06, R.drawable.zip07, R.drawable.zip08,
			R.drawable.zip09, R.drawable.zip10 };
	/**
	 * After setZipImage, zipIndex holds the index of the frame after the one shown. For example,
	 * setZipImage(3) shows zip04 and sets zipIndex to 4.
	 */
	int zipIndex = 0, zipHeight, zipWidth, grabLeft, grabRight;
	boolean dragging = false;


	/**
	 * Shows frame i and sets zipIndex to i + 1. Values outside 0 to 9 match no case and change
	 * nothing. After frame 9, zipIndex becomes 10, one past the last entry of zipImages.
	 */
	void setZipImage(int i) {
		switch (i) {
		case 0:
			zipView.setBackgroundResource(zipImages[0]);
			zipIndex = 1;
			break;
		case 1:
			zipView.setBackgroundResource(zipImages[1]);
			zipIndex = 2;
			break;
		case 2:
			zipView.setBackgroundResource(zipImages[2]);
			zipIndex = 3;
			break;
		case 3:
			zipView.setBackgroundResource(zipImages[3]);
			zipIndex = 4;
			break;
		case 4:
			zipView.setBackgroundResource(zipImages[4]);
			zipIndex = 5;
			break;
		case 5:
			zipView.setBackgroundResource(zipImages[5]);
			zipIndex = 6;
			break;
		case 6:
			zipView.setBackgroundResource(zipImages[6]);
			zipIndex = 7;
			break;
		case 7:
			zipView.setBackgroundResource(zipImages[7]);
			zipIndex = 8;
			break;
		case 8:
			zipView.setBackgroundResource(zipImages[8]);
			zipIndex = 9;
			break;
		case 9:
			zipView.setBackgroundResource(zipImages[9]);
			zipIndex = 10;
			break;

		}
	}
	
	/**
	 * Toggles the flashlight service. When the flash is marked unavailable, it returns before
	 * updateFlashIcon, so flashOn and the icon stay off.
	 */
	final void toggleFlash() {
		if (flashOn) {
		    stopService(new Intent(getApplicationContext(), LightService.class));
		    flashOn = false;
		}
		else {
		    if (flashUnavailable) {
			Toast.makeText(getApplicationContext(), R.string.no_flash,Toast.LENGTH_LONG).show();
			return;
		    }
		    startService(new Intent(getApplicationContext(), LightService.class));
		    flashOn=true;
		}
	    // The icon is refreshed only after flashOn has been flipped, so it shows the new state.
	    updateFlashIcon();
	}
	
	@SuppressWarnings("deprecation")
    private void updateFlashIcon() {
		if(flashOn) {
			flashView.setBackgroundResource(R.drawable.flason);
		}
		else {
			flashView.setBackgroundResource(R.drawable.flasoff);
		}
    }

	/**
	 * Loads the flash state saved under LightService.KEY_LIGHT_ON, defaulting to off. The icon then
	 * follows the stored value rather than the last in-memory toggle.
	 */
	private void loadFlashState() {
		flashOn = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean(LightService.KEY_LIGHT_ON, false);
	}
	
    
    /**
     * Built with this activity. It receives broadcasts only between onResume and onPause.
     */
    private BroadcastReceiver flashStateReceiver = new MainAppLightReceiver(this);
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// The layout resource is set before super.onCreate so it is in place when the base class
		// setup runs. The views below are then found through rootLayout rather than through the
		// activity.
		layoutRes = R.layout.zipingactivity;
		super.onCreate(savedInstanceState);
		
		/* Finds Views and cache into a local reference for optimizing */
			TextView dateInfo, timeInfo, nameTxt;
			Button callButn, smsButn;
			RelativeLayout root;
			LinearLayout layoutBat, adsSl;

			nameTxt = (TextView) rootLayout.findViewById(R.id._setName_);
			timeInfo = (TextView) rootLayout.findViewById(R.id._timeinfo_);
			dateInfo = (TextView) rootLayout.findViewById(R.id._dateinfo_);
			callButn = (Button) rootLayout.findViewById(R.id._btPhone_);
			smsButn = (Button) rootLayout.findViewById(R.id._btMesg_);
			root = (RelativeLayout) rootLayout.findViewById(R.id.rootLayout);
			layoutBat = (LinearLayout) rootLayout.findViewById(R.id._btlo_);
			zipView = (ImageView) rootLayout.findViewById(R.id._zipiv_);
			notificationLayout = (LinearLayout) rootLayout.findViewById(R.id._notilo_);
			adsSl = (LinearLayout) rootLayout.findViewById(R.id._adslo_);
			flashView = (ImageView) rootLayout.findViewById(R.id.mbtflash);
		
			setClockViews(nameTxt,timeInfo,dateInfo);
			setBackgroundLayout(root);
		
			setBadgeViews(callButn, smsButn, Color.RED,1,true);

			setBatteryIndicator(layoutBat, R.xml.chargelevel, R.drawable.charging, 4, 15);
			
			flashView.setOnClickListener(new MainAppClickListener(this));
				
			// The first frame is shown, and zipIndex keeps its initial value of 0.
			zipView.setBackgroundResource(zipImages[0]);
			mainLayout = (LinearLayout) rootLayout.findViewById(R.id.linearLayout1);
			@SuppressWarnings("unused")
                        Handler handler = new Handler(new MainAppZipHandler(this));
			// Dragging on the zipper is handled by this listener, which receives this activity.
			zipView.setOnTouchListener(new MainAppTouchListener(this));
							
			/* Appending AdView to layout */
			addBanner(adsSl, getString(R.string.adsBnrAMobId));
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with registerReceiver in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(flashStateReceiver);
    }
    
    @Override
    protected void onResume() {
	super.onResume();
	// The stored value is reloaded before the icon is drawn, so on return the icon matches the
	// saved flash state rather than the old in-memory one.
	loadFlashState();
	updateFlashIcon();
	// Only ACTION_LIGHT_OFF broadcasts reach the receiver.
	registerReceiver(flashStateReceiver, new IntentFilter(LightService.ACTION_LIGHT_OFF));
    }

	
}
