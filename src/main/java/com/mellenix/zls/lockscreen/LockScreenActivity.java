package com.mellenix.zls.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.utili.SettingsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Full-screen lock screen shown over the keyguard. The subclass sets layoutRes before
 * super.onCreate and then fills the views of rootLayout through the set... methods.
 */
public class LockScreenActivity extends Activity {

	protected int layoutRes;
	protected View rootLayout;

	private final ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	private TextView timeView, dateView, batteryText;
	private ImageView batteryImage;
	private int batteryLevelRes, batteryChargingRes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		rootLayout = getLayoutInflater().inflate(layoutRes, null);
		setContentView(rootLayout);
		// A ringing or answered call closes the lock screen (CallStateListener broadcasts it).
		listen("com.lock.call");
	}

	@Override
	protected void onDestroy() {
		for (BroadcastReceiver receiver : receivers) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	private void listen(String action) {
		BroadcastReceiver receiver = new LockScreenReceiver(this);
		receivers.add(receiver);
		registerReceiver(receiver, new IntentFilter(action));
	}

	protected void setClockViews(TextView name, TextView time, TextView date) {
		name.setText(SettingsUtils.getUserName(this));
		name.setTypeface(SettingsUtils.getTypeface(this, 1));
		time.setTypeface(SettingsUtils.getTypeface(this, 0));
		date.setTypeface(SettingsUtils.getTypeface(this, 0));
		timeView = time;
		dateView = date;
		updateClock();
		listen(Intent.ACTION_TIME_TICK);
	}

	final void updateClock() {
		boolean twelveHour = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isTimeFxii", false);
		Date now = new Date();
		timeView.setText(new SimpleDateFormat(twelveHour ? "hh:mm a" : "HH:mm", Locale.getDefault()).format(now));
		dateView.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
	}

	/**
	 * The user's photo (Base64 under "whatImg") when "sourcePic" is set, else the preset of
	 * MainImgIds at "defaultPic".
	 */
	@SuppressWarnings("deprecation")
	protected void setBackgroundLayout(View root) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (prefs.getBoolean("sourcePic", false)) {
			byte[] photo = Base64.decode(prefs.getString("whatImg", ""), Base64.DEFAULT);
			root.setBackgroundDrawable(new BitmapDrawable(getResources(),
					BitmapFactory.decodeByteArray(photo, 0, photo.length)));
		} else {
			TypedArray presets = getResources().obtainTypedArray(R.array.MainImgIds);
			root.setBackgroundResource(presets.getResourceId(prefs.getInt("defaultPic", 0), 0));
			presets.recycle();
		}
	}

	/**
	 * Each button shows its count in color once it reaches minCount: missed calls not yet seen,
	 * and unread inbox messages. With openOnClick they open the dialer and the messages app.
	 */
	protected void setBadgeViews(Button callButton, Button smsButton, int color, int minCount, boolean openOnClick) {
		showCount(callButton, count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
				String.valueOf(CallLog.Calls.MISSED_TYPE), "1"), color, minCount);
		showCount(smsButton, count(Uri.parse("content://sms/inbox"), "read = ?", "0"), color, minCount);
		if (openOnClick) {
			callButton.setOnClickListener(new BadgeClickListener(this, new Intent(Intent.ACTION_DIAL)));
			smsButton.setOnClickListener(new BadgeClickListener(this,
					Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING)));
		}
	}

	private int count(Uri uri, String selection, String... args) {
		Cursor cursor = getContentResolver().query(uri, null, selection, args, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	private static void showCount(Button button, int count, int color, int minCount) {
		if (count >= minCount) {
			button.setText(String.valueOf(count));
			button.setTextColor(color);
		}
	}

	/** Adds the battery image (levelRes at the percent, or chargingRes) and the percent to layout. */
	protected void setBatteryIndicator(LinearLayout layout, int levelRes, int chargingRes, int padding, int textSize) {
		batteryLevelRes = levelRes;
		batteryChargingRes = chargingRes;
		batteryImage = new ImageView(this);
		batteryText = new TextView(this);
		batteryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
				getResources().getDisplayMetrics());
		batteryText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
		layout.addView(batteryImage);
		layout.addView(batteryText);
		listen(Intent.ACTION_BATTERY_CHANGED);
	}

	final void updateBattery(Intent battery) {
		int percent = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
				/ battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		if (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
			batteryImage.setImageResource(batteryChargingRes);
		} else {
			batteryImage.setImageResource(batteryLevelRes);
			batteryImage.setImageLevel(percent);
		}
		batteryText.setText(percent + "%");
	}

	/** Appends the banner slot to layout. */
	protected void addBanner(LinearLayout layout, String adUnitId) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/** Unlocks: a short tone and a short vibration, as set, then closes. */
	@Override
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isSound", true)) {
			ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
			tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
			new Handler().postDelayed(tone::release, 300);
		}
		if (SettingsUtils.isVibrationEnabled(this)) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
		}
		finish();
	}
}
