package com.mellenix.zls.background;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Entries are weighed in kilobytes by getBitmapSize, as the capacity is, so eviction follows
 * pixel memory, not entry count. Keys must be String and values Bitmap, or the casts in sizeOf fail.
 */
class BitmapCache extends LruCache {
	final PhotoGridAdapter adapter;

	BitmapCache(PhotoGridAdapter adapter, int cacheSize){
		super(cacheSize);
		this.adapter =adapter;
	}

	protected int bitmapSize(String key, Bitmap bitmap) {

		return PhotoGridAdapter.getBitmapSize(bitmap) / 1024;
	}

	
	@Override
    protected int sizeOf(Object key, Object value)
    {
    	return bitmapSize((String)key, (Bitmap)value);
    }
}
