package com.mellenix.zls.background;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

// Decodes a grid image off the UI thread; the task can be cancelled by the UI thread
// when its ImageView is reused for another image.
 class BitmapWorkerTask extends AsyncTask {

	final PhotoGridAdapter adapter;
	/** when using asynctask for imageview display, we should keep a weak reference to the imageview . so garbage collection  can recycle the reference when it isnt used anymore which prevents a memory leak
	  */
	private final WeakReference imageViewReference;
	/**
	 * Set from the execute argument when work starts, and compared by cancelPotentialWork. Until
	 * then it is 0.
	 */
	public int position = 0;
	
	public BitmapWorkerTask(PhotoGridAdapter adapter,ImageView imageView) {
		this.adapter=adapter;
		imageViewReference = new WeakReference(imageView);
	}
	/*
	 *   decode image in the background
	 */
	protected Bitmap loadBitmap(Integer... params) {
		position = params[0];
		final Bitmap bitmap = PhotoGridAdapter.decodeSampledBitmap(adapter.context.getResources(),
				 position, 200, 200);
		
		adapter.addBitmapToMemCache(String.valueOf(params[0]), bitmap);
		
		return bitmap;
	}


	/*
	 * once complete, see if imageviewreference is still around
	 *  then set the bitmap on the imageview
	 */
	protected void setImage(Bitmap bitmap){
		// Skips a null bitmap and an ImageView that has already been collected.
		if (imageViewReference != null && bitmap != null) {
			final ImageView imageView = (ImageView) imageViewReference.get();
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
			}
		}

	}

	/**
	 * AsyncTask runs doInBackground off the UI thread and onPostExecute on it, so the view is
	 * touched only in setImage.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		
		return loadBitmap((Integer[]) params);
	}
	@Override
	protected void onPostExecute(Object bitmap) {
		
		setImage((Bitmap) bitmap);
	}

}
