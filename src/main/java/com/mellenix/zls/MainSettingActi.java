/*
 * Serves as the settings screen and keeps MainScrLockService running or stopped according to the
 * "defaultLock" preference, which defaults to true. The service is checked once in onCreate and
 * again on every shared preference change while the screen is resumed. Each preference row is
 * given its own click listener in onCreate. Back shows a promotional dialog with a random image
 * instead of leaving. openAppPage and sendFeedbackEmail are the outward actions those listeners
 * can call. onDestroy records "firstRun" as false.
 */
package com.mellenix.zls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.utili.MainScrLockService;

import java.util.Random;

@SuppressLint("CommitPrefEdits")
public class MainSettingActi extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	SharedPreferences prefs;
	
	private boolean lockEnabled;
	CheckBoxPreference soundPref, vibrationPref,timeEffectPref;
	/**
	 * Filled in onCreate from the SoftAppsID array. showRandomDialog draws an index from its
	 * length, so its length must not exceed the twelve entries of dialogImages.
	 */
	String[] softAppIds;

	/**
	 * One listener instance is shared by the three checkbox preferences.
	 */
	private Preference.OnPreferenceChangeListener preferenceChangeListener = new MainSettingSummaryListener(this);
	
	/**
	 * Names the Gmail compose activity explicitly by component. If that activity is absent,
	 * startActivity throws ActivityNotFoundException, which this method does not catch.
	 */
	final void sendFeedbackEmail() {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setType("plain/text");
			i.setData(Uri.parse("feedback@apps.example"));
			i.setClassName("com.google.android.gm",
					"com.google.android.gm.ComposeActivityGmail");
			i.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "feedback@apps.example" });

			i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
					R.string.app_name));

			i.putExtra(Intent.EXTRA_TEXT, "");

			startActivity(i);
	}
	
	/**
	 * Twelve images, paired by index with the entries of softAppIds.
	 */
	private int[] dialogImages = { R.drawable.zzemoti, R.drawable.zzholydy, R.drawable.zzwhappyny, R.drawable.zzdresschang, R.drawable.zzkidlrn, R.drawable.zzbirds, R.drawable.zzcake, R.drawable.zzcar, R.drawable.zzcat, R.drawable.zzdol, R.drawable.zzfurit, R.drawable.zzspedybike };

	public void showRandomDialog(){
		final Dialog dialog = new Dialog(this);
		// hide to default title for Dialog
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// set the dialog layout as contentView
		dialog.setContentView(R.layout.dialoglayout);

		Button rateMe = (Button) dialog.findViewById(R.id.maind_rate);
		Button moreApps = (Button) dialog.findViewById(R.id.maind_moreapp);
		Button exitApp = (Button) dialog.findViewById(R.id.maind_exit);
		ImageView image = (ImageView) dialog.findViewById(R.id.maind_image);

		Random rand = new Random();
		// nextInt(n) returns 0 to n - 1; for example, with 12 ids it gives 0 to 11. An empty array
		// makes nextInt throw IllegalArgumentException. The same index picks the image and is
		// passed to the click listener.
		int indx = rand.nextInt(softAppIds.length);
		image.setImageResource(dialogImages[indx]);
		image.setOnClickListener(new MainSettingAppPageClickListener(this, indx));
		
		rateMe.setOnClickListener(new MainSettingRateDialogListener(this, dialog));

		moreApps.setOnClickListener(new MainSettingMarketSearchListener(this));

		exitApp.setOnClickListener(new MainSettingExitDialogListener(this, dialog));

		dialog.show();
	}
	
	/**
	 * "MelleNix" in any letter case opens the publisher search, and any other value opens
	 * that package's details page. Each branch tries the market: scheme first, then falls back to
	 * the web address. If neither opens, it shows a toast. A null appID throws.
	 */
	public void openAppPage(String appID) {
		if (appID.equalsIgnoreCase("MelleNix")) {
			try {
				Intent melleNixApps = new Intent(Intent.ACTION_VIEW);
				melleNixApps.setData(Uri
						.parse("market://search?q=pub:ExampleDev"));
				// If no app handles the market: scheme, startActivity throws
				// ActivityNotFoundException and control moves to the web address below.
				startActivity(melleNixApps);
			} catch (Exception e1) {
				try {
					Uri uri = Uri
							.parse("https://market.android.com/search?q=ExampleDev");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e2) {
					Toast.makeText(this, "No Application Found to open link",
							Toast.LENGTH_SHORT).show();
				}
			}

		} else {
			try {
				Intent appPage = new Intent(Intent.ACTION_VIEW);
				appPage.setData(Uri.parse("market://details?id=" + appID));
				startActivity(appPage);
			} catch (Exception e1) {
				try {
					Uri uri = Uri.parse("https://market.android.com/details?id=" + appID);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e2) {
					Toast.makeText(this, "No Application Found to open link",
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back does not close the activity by itself. Any
		// exception raised while building the dialog is swallowed.
		try {
			showRandomDialog();
		} catch (Exception e) {

		}
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Hides the status bar for this preference screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		addPreferencesFromResource(R.xml.prefrences);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		softAppIds = getResources().getStringArray(R.array.SoftAppsID);
		
		// findPreference returns null for a key missing from the XML, and the calls below would
		// then throw NullPointerException.
		soundPref = (CheckBoxPreference) findPreference("isSound");
		vibrationPref = (CheckBoxPreference) findPreference("isVibration");
		timeEffectPref = (CheckBoxPreference) findPreference("isTimeFxii");
		
		soundPref.setOnPreferenceChangeListener(preferenceChangeListener);
		vibrationPref.setOnPreferenceChangeListener(preferenceChangeListener);
		timeEffectPref.setOnPreferenceChangeListener(preferenceChangeListener);

		SharedPreferences.Editor editor = prefs.edit();

		// With the default of true, the lock service starts on a first launch before the user has
		// changed the setting.
		lockEnabled = prefs.getBoolean("defaultLock",true);

		if(lockEnabled) {
			startService(new Intent(MainSettingActi.this, MainScrLockService.class));
		}
		
		Preference shareBtn = findPreference("share");
		shareBtn.setOnPreferenceClickListener(new MainSettingShareListener(this));
		
		Preference rate = findPreference("rate");
		rate.setOnPreferenceClickListener(new MainSettingMarketDetailsListener(this));

		Preference moreapps = findPreference("moreapps");
		moreapps.setOnPreferenceClickListener(new MainSettingPubSearchListener(this));

		Preference setphoto = findPreference("wallpaper");
		setphoto.setOnPreferenceClickListener(new MainSettingPhotoSetListener(this));
		
		
		Preference flashlight = findPreference("flashlight");
		flashlight.setOnPreferenceClickListener(new MainSettingFlashLightListener(this));
		
		
		Preference backgroundPreference = findPreference("background");
		backgroundPreference.setOnPreferenceClickListener(new MainSettingBuildBgListener(this));
		

		Preference timeDatePreference = findPreference("clockcolor");
		timeDatePreference.setOnPreferenceClickListener(new MainSettingTimeDateListener(this));

		Preference howToUsePreference = findPreference("about");
		howToUsePreference.setOnPreferenceClickListener(new MainSettingHowToUseListener(this));
		
		Preference feedbackPreference = findPreference("feedbck");
		feedbackPreference
				.setOnPreferenceClickListener(new MainSettingGmailListener(this));

    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// commit writes synchronously; the class annotation suppresses the lint warning about the
		// uncommitted editor in onCreate.
		SharedPreferences.Editor editor = prefs.edit();

		editor.putBoolean("firstRun", false);

		editor.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The change listener is active only while resumed. Changes made while paused do not start
		// or stop the service until the next change.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		// Runs for every key, not only defaultLock. For example, toggling isSound while
		// defaultLock is true calls startService again, which delivers another start request to
		// the running service.
		lockEnabled = sharedPreferences.getBoolean("defaultLock", true);
		if (lockEnabled) {
			startService(new Intent(this, MainScrLockService.class));

		} else {
			stopService(new Intent(this, MainScrLockService.class));
		}
	}
}
