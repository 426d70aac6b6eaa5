/*
 * Touch handler for the zip view on MainAppActi, with all drag state kept in that activity's
 * fields. A press in the top sixth of the view's middle fifth starts a drag. Moves then pick one
 * of ten zip images by height. On release, the handler calls onBackPressed when zipIndex has
 * reached 10, and otherwise resets the zip.
 */
package com.mellenix.zls;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class MainAppTouchListener implements OnTouchListener {

	MainAppTouchListener(MainAppActi mainAppActivity) {
		super();
		this.mainAppActivity = mainAppActivity;
	}

	final MainAppActi mainAppActivity;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent me) {
	
		// Size and grab band are recomputed on every event, so a resize applies from the next
		// touch; for example, width 500 gives grabLeft 200 and grabRight 300.
		mainAppActivity.zipHeight = mainAppActivity.zipView.getHeight();
		mainAppActivity.zipWidth = mainAppActivity.zipView.getWidth();
		mainAppActivity.grabLeft = mainAppActivity.zipWidth / 5 * 2;
		mainAppActivity.grabRight = mainAppActivity.zipWidth / 5 * 3;

		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (me.getY() < mainAppActivity.zipHeight / 6 && me.getX() > mainAppActivity.grabLeft
					&& me.getX() < mainAppActivity.grabRight) {
				mainAppActivity.dragging = true;
			} else {
				mainAppActivity.dragging = false;
			}


			break;
		case MotionEvent.ACTION_MOVE:
			if (mainAppActivity.dragging) {

				if (me.getX() > mainAppActivity.grabLeft && me.getX() < mainAppActivity.grabRight
						&& mainAppActivity.dragging) {

					
					// Splits the height into ten bands: with height 600, a touch at y=250 gives
					// 250/60, truncated to 4.
					int selectedImage = (int) (me.getY() / (mainAppActivity.zipHeight / 10));
					mainAppActivity.setZipImage(selectedImage);
										
				} 


			}

			break;
		case MotionEvent.ACTION_UP:		

			if (mainAppActivity.zipIndex >= 10) {

				//initialize values
				mainAppActivity.zipIndex = 0;
				mainAppActivity.dragging = true;

				mainAppActivity.onBackPressed();

			} else {

				// Any release short of index 10 puts the first image back and makes the
				// notification and main layouts visible again.
				mainAppActivity.zipIndex = 0;
				mainAppActivity.setZipImage(0);

				mainAppActivity.notificationLayout.setVisibility(View.VISIBLE);
				mainAppActivity.mainLayout.setVisibility(View.VISIBLE);
			}

			break;
		}

		// Returning true consumes every event, so MOVE and UP keep arriving after DOWN.
		return true;
	}

}
