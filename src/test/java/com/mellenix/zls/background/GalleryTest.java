/*
 * Robolectric tests for the background gallery and its details screen, each opened through the
 * intents that the settings row and a grid tap start. The grid lists eight preset photos whose
 * bitmaps are decoded by async tasks and cached in memory. From details, after a confirming
 * dialog, a preset is either stored for the lock screen or applied as the system wallpaper. The
 * Wallpapers shadow captures the bitmap handed to WallpaperManager so a test can inspect what was
 * applied.
 */
package com.mellenix.zls.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;
import com.mellenix.zls.MainAppActi;
import com.mellenix.zls.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = GalleryTest.Wallpapers.class)
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/** Keeps the wallpaper set: Robolectric 4.18.1's own WallpaperManager shadow needs a class of SDK 36. */
	@Implements(WallpaperManager.class)
	public static class Wallpapers {
		/**
		 * Static, so it keeps the last bitmap set across tests in this class. Only the wallpaper
		 * test reads it.
		 */
		static Bitmap wallpaper;

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			wallpaper = bitmap;
		}
	}

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * Opens the gallery, taps the grid row at position, and builds the details activity from the
	 * intent that tap started.
	 */
	BuildAppbgDetails details(int position) {
		BuildAppbgActi gallery = Robolectric.buildActivity(BuildAppbgActi.class, SettingsTest.fromSetting("background"))
				.setup().get();
		((GridView) gallery.findViewById(R.id.bggridView)).performItemClick(null, position, position);
		return Robolectric.buildActivity(BuildAppbgDetails.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
	}

	/** Taps button, then answers the dialog that it opens. */
	static AlertDialog answer(BuildAppbgDetails details, int button, int answer) {
		details.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(answer).performClick();
		// Idling runs whatever the answer posted to the main thread before the caller checks its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void gridListsThePresetsAndLoadsTheirBitmapsOffTheUiThread() {
		// Each async task's background work runs at once on the calling thread, so a decode
		// finishes inside getView. Its result reaches the cell only after the main looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		BuildAppbgActi gallery = Robolectric.buildActivity(BuildAppbgActi.class, SettingsTest.fromSetting("background"))
				.setup().get();
		GridView grid = gallery.findViewById(R.id.bggridView);
		// Eight presets. Position 7 is the last one, labelled Photo 8, and its bitmap is cached
		// under its drawable id written as a string.
		assertEquals(8, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(7, null, grid);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Photo 8", ((TextView) cell.findViewById(R.id.bgditext)).getText().toString());
		assertTrue(((android.widget.ImageView) cell.findViewById(R.id.bgdiimage)).getDrawable() instanceof BitmapDrawable);
		assertNotNull(gallery.gridAdapter.getBitmapFromMemCache(String.valueOf(R.drawable.car08)));
		assertEquals(View.GONE, gallery.findViewById(R.id._adsbgimgs).getVisibility());

		// A row rebound before its decode ran shows only its new photo.
		java.util.List<Runnable> decodes = new java.util.ArrayList<>();
		// Decodes are queued instead of run, so they can be finished out of order. The same cell
		// is bound to position 0, then rebound to position 1.
		ShadowPausedAsyncTask.overrideExecutor(decodes::add);
		gallery.gridAdapter.getView(0, cell, grid);
		gallery.gridAdapter.getView(1, cell, grid);
		// Position 1's decode finishes first and position 0's stale decode last. The cell must
		// still show car02, the photo for position 1, so a late result from an earlier binding
		// must not overwrite it.
		decodes.get(1).run();
		decodes.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) cell.findViewById(R.id.bgdiimage)).getDrawable()).getBitmap();
		assertEquals(R.drawable.car02, shadowOf(shown).getCreatedFromResId());
	}

	@Test
	public void tapOpensDetailsAndSetAsZipperStoresThePreset() {
		// Position 2 gives preset index 2 and photo car03: indices start at 0 while the photo
		// numbers start at 01.
		BuildAppbgDetails details = details(2);
		assertEquals(2, details.presetIndex);
		assertEquals(R.drawable.car03, details.imageResId);
		answer(details, R.id.btsetzip, DialogInterface.BUTTON_POSITIVE);
		// Saving writes defaultPic and sets sourcePic to false. A lock screen built afterwards
		// reads them and shows car03 as its root background.
		assertEquals(2, prefs.getInt("defaultPic", 0));
		assertFalse(prefs.getBoolean("sourcePic", true));
		assertEquals(app.getString(R.string.setPhoto), ShadowToast.getTextOfLatestToast());
		assertTrue(details.isFinishing());

		MainAppActi lock = Robolectric.setupActivity(MainAppActi.class);
		assertEquals(R.drawable.car03, shadowOf(lock.findViewById(R.id.rootLayout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void setAsWallpaperAppliesItAndCancelKeepsTheScreen() {
		BuildAppbgDetails details = details(0);
		// The negative answer closes the dialog and leaves the details screen open.
		assertFalse(answer(details, R.id.btsetwall, DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(details.isFinishing());

		answer(details, R.id.btsetwall, DialogInterface.BUTTON_POSITIVE);
		// The positive answer hands WallpaperManager a bitmap 500 pixels high. This path stores no
		// defaultPic, unlike set-as-zipper.
		assertEquals(500, Wallpapers.wallpaper.getHeight());
		assertEquals(app.getString(R.string.setPhoto), ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("defaultPic"));
	}
}
