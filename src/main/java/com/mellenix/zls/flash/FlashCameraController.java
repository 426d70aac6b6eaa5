/*
 * Drives the camera torch. setState opens the camera and starts a preview in torch flash mode for
 * ON, and stops and releases it for OFF, but only when the tracked state differs. hasFlash is a
 * static check of the device feature.
 */
package com.mellenix.zls.flash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class FlashCameraController {

	private Camera camera;
	private Camera.Parameters cameraParams;
	/**
	 * Null until the first start; getState reports null as OFF.
	 */
	private FlashState state;

	public static boolean hasFlash(Context context) {
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
	}

	private void startCamera() {
		camera = Camera.open();
		cameraParams = camera.getParameters();
		cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(cameraParams);
		camera.startPreview();
		state = FlashState.ON;
	}

	private void stopCamera() {
		camera.stopPreview();
		camera.release();
		state = FlashState.OFF;
	}

	public void turnOff() {
		setState(FlashState.OFF);
	}

	public void setState(FlashState newState) {
		switch (newState) {
		case ON:
			if (getState() == FlashState.OFF) {
				startCamera();
			}

			break;

		case OFF:
			if (getState() == FlashState.ON) {
				stopCamera();
			}

			break;
		}
	}

	public FlashState getState() {
		if (state == null) {
			return FlashState.OFF;
		} else {
			return state;
		}
	}

}
