package com.mellenix.zls.background;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped photo. "title" carries its grid index and "image" its
 * drawable id.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener  { 
	final BuildAppbgActi activity;

	GridItemClickListener(BuildAppbgActi activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
		//get listView item
		ImageItem item = (ImageItem) parent.getItemAtPosition(position);
		
		//call new activity and show selected full image to update the zipper background
		Intent intent = new Intent(activity, BuildAppbgDetails.class);
		intent.putExtra("title", item.getPosition());
		intent.putExtra("image", item.getResId());
		activity.startActivity(intent);
	} 


}
