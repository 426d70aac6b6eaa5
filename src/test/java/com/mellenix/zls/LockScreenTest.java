package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.flash.LightService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	final Application app = RuntimeEnvironment.getApplication();

	/** Call-log and SMS rows that SQLite filters, as the real providers do; a table an authority. */
	public static class Rows extends ContentProvider {
		final SQLiteDatabase db = SQLiteDatabase.create(null);

		@Override
		public boolean onCreate() {
			db.execSQL("CREATE TABLE call_log (type INTEGER, new INTEGER)");
			db.execSQL("CREATE TABLE sms (read INTEGER)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			return db.query(uri.getAuthority(), columns, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			db.insert(uri.getAuthority(), null, values);
			return uri;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	static ContentValues row(String column, int value, String column2, int value2) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		if (column2 != null) {
			values.put(column2, value2);
		}
		return values;
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	void prefs(String key, Object value) {
		android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	void battery(int level, int plugged) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
	}

	static MainAppActi lock() {
		return Robolectric.setupActivity(MainAppActi.class);
	}

	static String text(MainAppActi lock, int id) {
		return ((TextView) lock.findViewById(id)).getText().toString();
	}

	@Test
	public void showsNameClockBatteryCountsAndPresetBackground() {
		prefs("ursetName", "Alice");
		prefs("defaultPic", 2);
		battery(42, 0);
		Robolectric.setupContentProvider(Rows.class, "call_log");
		Robolectric.setupContentProvider(Rows.class, "sms");
		for (int[] call : new int[][] { { 3, 1 }, { 3, 1 }, { 3, 0 }, { 1, 1 } }) {
			app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row("type", call[0], "new", call[1]));
		}
		for (int read : new int[] { 0, 0, 0, 1 }) {
			app.getContentResolver().insert(Uri.parse("content://sms/inbox"), row("read", read, null, 0));
		}

		MainAppActi lock = lock();

		assertEquals("Alice", text(lock, R.id._setName_));
		assertTrue(text(lock, R.id._timeinfo_).matches("\\d\\d:\\d\\d"));
		assertFalse(text(lock, R.id._dateinfo_).isEmpty());
		LinearLayout battery = lock.findViewById(R.id._btlo_);
		assertEquals("42%", ((TextView) battery.getChildAt(1)).getText().toString());
		assertEquals(42, ((ImageView) battery.getChildAt(0)).getDrawable().getLevel());
		Button calls = lock.findViewById(R.id._btPhone_);
		assertEquals("2", calls.getText().toString());
		assertEquals(Color.RED, calls.getCurrentTextColor());
		assertEquals("3", text(lock, R.id._btMesg_));
		assertEquals(R.drawable.car03, resId(lock.findViewById(R.id.rootLayout).getBackground()));
		assertEquals(1, ((LinearLayout) lock.findViewById(R.id._adslo_)).getChildCount());
	}

	@Test
	public void twelveHourClockOwnPhotoChargingAndNoCounts() {
		prefs("isTimeFxii", true);
		prefs("sourcePic", true);
		prefs("whatImg", PhotoSetActi.encodeBitmap(Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888)));
		battery(80, BatteryManager.BATTERY_PLUGGED_AC);

		MainAppActi lock = lock();

		assertTrue(text(lock, R.id._timeinfo_).matches("\\d\\d:\\d\\d [AP]M"));
		Bitmap background = ((BitmapDrawable) lock.findViewById(R.id.rootLayout).getBackground()).getBitmap();
		assertEquals(50, background.getHeight());
		LinearLayout battery = lock.findViewById(R.id._btlo_);
		assertEquals(R.drawable.charging, resId(((ImageView) battery.getChildAt(0)).getDrawable()));
		assertEquals("Calls", text(lock, R.id._btPhone_));
		assertEquals("SMS", text(lock, R.id._btMesg_));
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void drag(MainAppActi lock, float x, float toY) {
		View zip = lock.zipView;
		touch(zip, MotionEvent.ACTION_DOWN, x, 5);
		for (float y = 5; y < toY; y += zip.getHeight() / 20f) {
			touch(zip, MotionEvent.ACTION_MOVE, x, y);
		}
		touch(zip, MotionEvent.ACTION_MOVE, x, toY);
		touch(zip, MotionEvent.ACTION_UP, x, toY);
	}

	@Test
	public void zipDraggedToTheBottomUnlocksWithToneAndVibration() {
		MainAppActi lock = lock();
		drag(lock, lock.zipView.getWidth() / 2f, lock.zipView.getHeight() - 1);
		assertTrue(lock.isFinishing());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertTrue(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
	}

	@Test
	public void soundAndVibrationOffUnlockSilently() {
		prefs("isSound", false);
		prefs("isVibration", false);
		MainAppActi lock = lock();
		drag(lock, lock.zipView.getWidth() / 2f, lock.zipView.getHeight() - 1);
		assertTrue(lock.isFinishing());
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
		assertFalse(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
	}

	@Test
	public void shorterDragSnapsBackAndTouchOutsideTheBandStartsNoDrag() {
		MainAppActi lock = lock();
		View zip = lock.zipView;
		touch(zip, MotionEvent.ACTION_DOWN, zip.getWidth() / 2f, 5);
		touch(zip, MotionEvent.ACTION_MOVE, zip.getWidth() / 2f, zip.getHeight() / 2f);
		assertEquals(R.drawable.zip06, resId(zip.getBackground()));
		touch(zip, MotionEvent.ACTION_UP, zip.getWidth() / 2f, zip.getHeight() / 2f);
		assertEquals(R.drawable.zip01, resId(zip.getBackground()));
		assertFalse(lock.isFinishing());

		drag(lock, 5, zip.getHeight() - 1);
		assertEquals(R.drawable.zip01, resId(zip.getBackground()));
		assertFalse(lock.isFinishing());
	}

	@Test
	public void badgeTapOpensDialerAndCloses() {
		MainAppActi lock = lock();
		View screen = lock.findViewById(R.id.rootLayout);
		for (int id : new int[] { R.id._btPhone_, R.id.mbtflash, R.id._btMesg_ }) {
			View view = lock.findViewById(id);
			int[] at = new int[2];
			view.getLocationInWindow(at);
			assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && at[1] + view.getHeight() <= screen.getHeight());
		}
		lock.findViewById(R.id._btPhone_).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(lock).getNextStartedActivity().getAction());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void callBroadcastClosesIt() {
		MainAppActi lock = lock();
		app.sendBroadcast(new Intent("com.lock.call"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(lock.isFinishing());
	}

	@Test
	public void flashButtonTogglesLightServiceAndOffBroadcastResetsIcon() {
		MainAppActi lock = lock();
		lock.flashView.performClick();
		assertEquals(LightService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.flason, resId(lock.flashView.getBackground()));
		lock.flashView.performClick();
		assertEquals(LightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.flasoff, resId(lock.flashView.getBackground()));

		lock.flashView.performClick();
		app.sendBroadcast(new Intent(LightService.ACTION_LIGHT_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(R.drawable.flasoff, resId(lock.flashView.getBackground()));
		assertFalse(lock.flashOn);
	}
}
