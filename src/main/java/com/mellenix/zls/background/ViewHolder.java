/*
 * Holds a grid row's title and image views, stored as the row's tag.
 */
package com.mellenix.zls.background;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{
	TextView title;
	ImageView image;

}
