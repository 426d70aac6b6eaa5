package com.mellenix.zls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mellenix.top.cars.zipperlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {

	@Test
	public void animationRunsTheStandInServesNoAdAndATouchCloses() {
		HowToUseActi help = Robolectric.buildActivity(HowToUseActi.class, SettingsTest.fromSetting("about")).setup().get();
		assertTrue(((AnimationDrawable) ((ImageView) help.findViewById(R.id._helpanim)).getDrawable()).isRunning());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, help.findViewById(R.id._adshelp).getVisibility());
		long now = SystemClock.uptimeMillis();
		help.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(help.isFinishing());
	}
}
