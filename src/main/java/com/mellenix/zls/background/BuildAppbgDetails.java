/*
 * Shows one background photo full screen with two actions, set as system wallpaper or as the
 * zipper background, each confirmed by a dialog. The grid passes the photo's index under the extra
 * key "title" and its drawable id under "image"; both default to 0 when missing. The button
 * listeners call showSetDialog with action 1 or 2. SetPhotoDialogListener reads imageResId,
 * presetIndex, prefs and interstitialAd from this activity, so onCreate must set them before any
 * dialog opens. An interstitial is shown, if loaded, when leaving through back, OK or Cancel.
 */
package com.mellenix.zls.background;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BuildAppbgDetails extends Activity {

	public String caption = "";
	int imageResId;
	int presetIndex;
	InterstitialAd interstitialAd;
	SharedPreferences prefs;


	public void loadInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new DetailsAdListener(this));
		requestInterstitialAd();
	}


	/**
	 * type selects what OK does (1 wallpaper, 2 zipper). setName only fills the question, e.g. the
	 * message followed by " Wallpaper?".
	 */
	public void showSetDialog(int type, String setName){
		String typeString = getResources().getString(R.string.setphoToDialog);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				BuildAppbgDetails.this);
		// Set the message show for the Alert time
		builder.setMessage(typeString +" "+setName+"?");
		builder.setPositiveButton("OK", new SetPhotoDialogListener(this,type));
		builder.setNegativeButton("Cancel",new CancelDialogListener(this));
		// Create the alert box
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	protected void requestInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder()
		.build(); 
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {

		// Shown before super.onBackPressed finishes the activity; if no ad has loaded yet, the
		// user simply leaves.
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Set fullscreen by default
		getWindow().setFlags(
		         WindowManager.LayoutParams.FLAG_FULLSCREEN,
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bgfullimgacti);     
		//load ads
		loadInterstitialAd();
		//get shared preferences object
		prefs = PreferenceManager.getDefaultSharedPreferences(this);


		// Receive extras from intent
		presetIndex = getIntent().getIntExtra("title", 0);
		imageResId = getIntent().getIntExtra("image", 0);

		// Set the image to the ImageView
		ImageView imageView = (ImageView) findViewById(R.id.bgfullimage);
		imageView.setImageResource(imageResId);

		// set zip
		Button setZipButton = (Button)findViewById(R.id.btsetzip);
		setZipButton.setOnClickListener(new ZipButtonListener(this));

		// set wallpaper button
		TextView  wallpaperTextView = (TextView)findViewById(R.id.btsetwall);
		wallpaperTextView.setOnClickListener(new WallpaperButtonListener(this));



	}

}
