/*
 * On/off state tracked by FlashCameraController, which reports OFF before any start.
 */
package com.mellenix.zls.flash;

public enum FlashState {

	OFF,
	ON;

}
