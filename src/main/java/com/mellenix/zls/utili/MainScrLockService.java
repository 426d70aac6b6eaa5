/*
 * On creation it registers ScreenStateReceiver for screen on and off and starts a
 * CallStateListener; on destruction it removes both. Binding returns null, and onStartCommand
 * returns START_STICKY so the system restarts the service after killing it. Fields are
 * package-visible so the call listener can swap the screen receiver in and out.
 */
package com.mellenix.zls.utili;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class MainScrLockService extends Service {

	BroadcastReceiver screenReceiver;
	IntentFilter screenFilter;
	/**
	 * True while screenReceiver is registered; both this service and CallStateListener read and
	 * write it.
	 */
	boolean receiverRegistered;
	CallStateListener phoneListener;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ScreenStateReceiver();

		registerReceiver(screenReceiver, screenFilter);
		receiverRegistered = true;

		phoneListener = new CallStateListener(this);
		TelephonyManager telephonymanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonymanager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Skipped when a call left the receiver unregistered.
		if (receiverRegistered) {
			unregisterReceiver(screenReceiver);
		}
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		return START_STICKY;
	}

}
