/*
 * Lets the user pick a photo from the gallery or the camera and crops it to a 3:5 aspect through
 * CropImage. It then saves the result as a Base64 PNG under "whatImg", sets "sourcePic" to true
 * and shows the image. Every step works on the one temporary file, photoFile, chosen in onCreate.
 * onActivityResult routes replies by request code: 1 for gallery, 2 for camera and 3 for crop.
 * Banner and interstitial ads load on create, and the interstitial appears after a save if it has
 * loaded.
 */
package com.mellenix.zls;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.mellenix.cropimagelib.CropImage;
import com.mellenix.top.cars.zipperlockscreen.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoSetActi extends Activity {

	SharedPreferences prefs;
	private ImageView photoView;
	/**
	 * One temporary file, reused by the camera, the gallery copy and the cropper.
	 */
	private File photoFile;
	private InterstitialAd interstitial;
	
	/**
	 * The PNG format ignores the quality value of 100 because it is lossless. Base64.DEFAULT
	 * inserts line breaks into the stored string, which is about 4/3 the size of the PNG bytes.
	 */
	public static String encodeBitmap(final Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1; for example, 2500 bytes are written as
	 * 1024, 1024 and 452. Neither stream is closed here.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}
	
	final void launchCamera() {
		// Prepare camera intent.
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri fileUri = null;
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				// When external storage is not mounted, fileUri stays null and EXTRA_OUTPUT is
				// given null.
				fileUri = Uri.fromFile(photoFile);
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			intent.putExtra("return-data", true);
			// If no camera app exists, the ActivityNotFoundException is swallowed and nothing
			// happens.
			startActivityForResult(intent, 2);
		} catch (ActivityNotFoundException ex) {
			// Camera is not available.
		}
	}

	final void pickImage() {
		// Prepare pick image intent.
		final Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}
	
	private void openCropper(){
		// Prepare cropper intent.
		final Intent intent = new Intent(this, CropImage.class);
		// The cropper receives the path of photoFile, with scaling on and a 3:5 aspect ratio.
		intent.putExtra("image-path", photoFile.getPath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 5);
		startActivityForResult(intent, 3);
	}
	
	public void loadInterstitial(){
		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitial.setAdListener(new PhotoSetAdCloseListener(this));
		
		loadAdRequest();

	}
	
	public void loadBanner(int code) {
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id._adsphoto);
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adView.loadAd(adRequest.build());
		// Code 0 attaches the hide listener and code 1 the show listener. Any other code loads the
		// ad with no listener.
		if(code == 0){
			adView.setAdListener(new PhotoSetAdHideListener(this, adView));
		}
		else if(code == 1){
			adView.setAdListener(new PhotoSetAdShowListener(this, adView));
		}
	}

	protected void loadAdRequest() {
		// Create ad request.
		AdRequest adRequest  = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}
	
	/**
	 * Request codes are 1 for gallery pick, 2 for camera and 3 for crop. Results other than
	 * RESULT_OK, and a crop reply without an image-path extra, return without calling super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		if (resultCode == RESULT_OK) {
			// Return from intent selected from latest ones.
			switch (requestCode) {
			case 1:
				// Copies the picked content into photoFile so the cropper works on a file
				// path. Any failure skips cropping and says so; the streams close either way.
				try (InputStream in = getContentResolver().openInputStream(
						imageReturnedIntent.getData());
						FileOutputStream out = new FileOutputStream(photoFile)) {
					copyStream(in, out);
					out.close();
					in.close();
					openCropper();
				} catch (Exception e) {
					Toast.makeText(this, R.string.setPhotoFail, Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				openCropper();
				break;
			case 3:
				// A reply without the image-path extra returns early, leaving preferences and the
				// view unchanged.
				if (imageReturnedIntent.getStringExtra("image-path") != null) {
					loadBanner(0);
					// The image is decoded from photoFile, the path given to the cropper, not from
					// the returned extra.
					Bitmap photo = BitmapFactory.decodeFile(photoFile.getPath());
					SharedPreferences.Editor editor = prefs.edit();

					editor.putString("whatImg", encodeBitmap(photo));

					photoView.setImageBitmap(photo);

					editor.putBoolean("sourcePic", true);

					// The preferences are written synchronously before the interstitial is shown.
					editor.commit();
					
					if(interstitial.isLoaded()){
						interstitial.show();
					}
				}
				else{
					return;
				}
				break;
			default:
				break;
			}
			// Reached only for RESULT_OK replies that did not return early.
			super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setyourphoto);
		// Called after setContentView because loadBanner looks up the AdView with findViewById.
		loadBanner(1);
		loadInterstitial();

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		findViewById(R.id.dev_gal).setOnClickListener(new PhotoSetGalleryClickListener(this));
		findViewById(R.id.dev_cam).setOnClickListener(new PhotoSetCameraClickListener(this));

		photoView = (ImageView) findViewById(R.id.img4rmGC);

		// photoFile must be set here before any button press, since launchCamera, the gallery copy
		// and openCropper all use it.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			photoFile = new File(Environment.getExternalStorageDirectory(),
					"tmpPhoto.jpg");
		} else {
			photoFile = new File(this.getFilesDir(), "tmpPhoto.jpg");
		}
	}

}
