package com.mellenix.zls.background;

/**
 * One photo of the grid: its drawable id and its index in MainImgIds.
 */
class ImageItem {

	private final int resId;
	private final int position;

	ImageItem(int resId, int position) {
		this.resId = resId;
		this.position = position;
	}

	int getResId() {
		return resId;
	}

	int getPosition() {
		return position;
	}
}
