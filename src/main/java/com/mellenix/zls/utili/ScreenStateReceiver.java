/*
 * Brings MainAppActi to the front on both screen-off and screen-on, using identical intents, and
 * ignores other actions. NEW_TASK is needed from a receiver context, and SINGLE_TOP reuses the
 * activity if it is already on top.
 */
package com.mellenix.zls.utili;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellenix.zls.MainAppActi;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
			Intent startIntent = new Intent(context,MainAppActi.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(startIntent);
		}else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
			Intent startIntent = new Intent(context,MainAppActi.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(startIntent);
		} 
	}
}
