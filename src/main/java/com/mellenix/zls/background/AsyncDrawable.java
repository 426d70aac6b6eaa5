/*
 * Placeholder drawable that keeps a weak link to the task decoding its ImageView's image, so that
 * task can be found and cancelled.
 */
package com.mellenix.zls.background;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

 class AsyncDrawable extends BitmapDrawable{
	
	private WeakReference taskReference;

	AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask task){
		super(res, bitmap);
		taskReference = new WeakReference(task);
	}

	public BitmapWorkerTask getBitmapWorkerTask(){
		// Returns null once the task has been garbage collected.
		return (BitmapWorkerTask)taskReference.get();
	}

}
