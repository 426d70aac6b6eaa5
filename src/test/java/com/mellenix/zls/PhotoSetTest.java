package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.mellenix.cropimagelib.CropImage;
import com.mellenix.top.cars.zipperlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoSetTest {

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	final PhotoSetActi screen = Robolectric.buildActivity(PhotoSetActi.class, SettingsTest.fromSetting("wallpaper"))
			.setup().get();

	static byte[] picture(int width, int height) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	/** Runs the crop screen that PhotoSetActi started, as the system would, and hands back its result. */
	void crop() {
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(CropImage.class.getName(), request.intent.getComponent().getClassName());
		Activity crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
		assertTrue(crop.isFinishing());
		shadowOf(screen).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	@Test
	public void galleryPickIsCroppedToThreeByFiveStoredAndShown() {
		Uri picked = Uri.parse("content://media/external/images/1");
		shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture(400, 400)));
		screen.findViewById(R.id.dev_gal).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		crop();

		assertTrue(prefs.getBoolean("sourcePic", false));
		byte[] stored = Base64.decode(prefs.getString("whatImg", ""), Base64.DEFAULT);
		Bitmap photo = BitmapFactory.decodeByteArray(stored, 0, stored.length);
		assertEquals(240, photo.getWidth());
		assertEquals(400, photo.getHeight());
		assertNotNull(((ImageView) screen.findViewById(R.id.img4rmGC)).getDrawable());
		assertEquals(View.GONE, screen.findViewById(R.id._adsphoto).getVisibility());

		MainAppActi lock = Robolectric.setupActivity(MainAppActi.class);
		assertEquals(400, ((BitmapDrawable) lock.findViewById(R.id.rootLayout).getBackground()).getBitmap().getHeight());
	}

	@Test
	public void cameraShotGoesToTheCropperAndACancelledCropStoresNothing() {
		screen.findViewById(R.id.dev_cam).performClick();
		Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
		shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
		shadowOf(screen).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.contains("whatImg"));
		assertFalse(prefs.contains("sourcePic"));
	}
}
