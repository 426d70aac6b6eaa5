package com.mellenix.zls.background;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

 /**
  * Links an ImageView to its pending BitmapWorkerTask through a weak reference. The getter returns
  * null once the task is collected.
  */
 class AsyncDrawable extends BitmapDrawable{
	
	private WeakReference taskReference;

	public BitmapWorkerTask getBitmapWorkerTask(){
		return (BitmapWorkerTask)taskReference.get();
	}

}
