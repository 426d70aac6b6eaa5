package com.mellenix.zls.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellenix.top.cars.zipperlockscreen.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class PhotoGridAdapter extends BaseAdapter {

	Context context;
	ArrayList items;
	
	private LruCache bitmapCache ;
	       
	public PhotoGridAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
		
		// initialize the cache
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		final int cacheSize = maxMemory / 8;
		
		bitmapCache = new BitmapCache(this,cacheSize);
	}
	
	/**
	 * Pixel bytes are row stride times height. For example, a 200x200 ARGB_8888 bitmap is 800 *
	 * 200 = 160000.
	 */
	public static int getBitmapSize(Bitmap bitmap){
		 return bitmap.getRowBytes() * bitmap.getHeight();
	}
	    
	    /**
	     * Rounds each side's ratio and takes the smaller one, so neither side ends far below the
	     * request. For example, a 1000x600 image for 200x200 gives min(5, 3) = 3. It returns 1
	     * when the image already fits.
	     */
	    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight){
	    	
			// raw dimension of image
			final int height = options.outHeight;
			final int width = options.outWidth;
			
				int inSampleSize = 1;
				
				if(height > reqHeight || width > reqWidth){
					
					// One ratio rounds to 0 when that side is under half the request.
					// BitmapFactory treats a sample size below 1 as 1.
					final int heightRatio = Math.round((float)height/reqHeight);
					final int widthRatio = Math.round((float) width / reqWidth);
					
					//choose the smallest ratio as inSampleSize value, this will garanty
		            //the final image with both demension larger that or equal to the request height & weight
					inSampleSize = (heightRatio >= widthRatio)?widthRatio:heightRatio;
					
				}
				return inSampleSize;
		}
	    
	    
	    public static Bitmap decodeSampledBitmap(Resources res,int res_id,int reqWidth, int reqHeight){
	    	
	    	// decode bitmap from resource and calculate image scale ratio
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        // The first pass only fills outWidth and outHeight, with no pixel allocation. The
	        // second pass decodes at the computed sample size.
	        options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(res, res_id, options);
	       
	        options.inSampleSize = calculateInSampleSize(options,reqWidth,reqHeight);
	        //decode bitmap from resouce with target scale
	         options.inJustDecodeBounds = false;
	         return BitmapFactory.decodeResource(res, res_id, options);
	    	}
	    
			/** Returns the worker task held by the ImageView's AsyncDrawable, if any */
			private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView){
				if(imageView != null ){
				final Drawable drawable = imageView.getDrawable();
				if(drawable instanceof AsyncDrawable){
					final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
					return asyncDrawable.getBitmapWorkerTask();
				     }
				}
				return null;
			}
			
			/**make sure an existing resource is not backed up by an asynctask :
			*
			* if the resource is backed, the task is cancelled and returns true
			* return true if
			* 1. no task associated with the imageview operation
			* 2. the task backed is different from the provider data
			*/
			
			public static boolean cancelPotentialWork(int position, ImageView imageView){
				// Returns true when a new task should start: either no task is on the view, or the
				// old one was for another position and is now cancelled. Returns false if the same
				// position is already loading.
				final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
				
			if(bitmapWorkerTask != null){
				if(bitmapWorkerTask.position != position){
					bitmapWorkerTask.cancel(true);
				}else{
					return false;
				}
			}
			return true;
			}
			
			
			public Bitmap getBitmapFromMemCache(String key){
				return (Bitmap) bitmapCache.get(key);
			}
			
			/**
			 * The given value becomes the task's position and is decoded as a drawable resource
			 * id. The placeholder background shows until the bitmap arrives.
			 */
			public void loadBitmap(int position,ImageView imageView){
				 if(cancelPotentialWork(position, imageView)){
					 final BitmapWorkerTask task = new BitmapWorkerTask(this,imageView);
					 imageView.setBackgroundResource(R.drawable.car08);
					 imageView.setImageDrawable(new AsyncDrawable(context.getResources(), null, task));
					 task.execute(new Integer[]{position});
				 }
			}
			
			@SuppressLint("NewApi")
			public void addBitmapToMemCache(String key,Bitmap bitmap){
				// The first bitmap stored under a key is kept. Later puts for that key are
				// ignored.
				if(getBitmapFromMemCache(key) == null ){
					bitmapCache.put(key, bitmap);
				}
			}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		View row = convertView;
		// Inflates only when no row is recycled. Otherwise it reuses the holder and skips
		// findViewById. The context must be an Activity for this cast.
		if(row == null ){
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row  = inflater.inflate(R.layout.bggriditem, parent,false);
			holder = new ViewHolder();
			holder.title = (TextView) row.findViewById(R.id.bgditext);
			holder.image = (ImageView) row.findViewById(R.id.bgdiimage);
			row.setTag(holder);
		}else{
			holder = (ViewHolder) row.getTag();
		}
		
		ImageItem item = (ImageItem) items.get(position);
		// The label is 1-based: index 0 shows "Photo 1".
		holder.title.setText("Photo " + (item.getPosition() + 1));
		loadBitmap(item.getResId(), holder.image);
		
		return row;
	}

}//class end
