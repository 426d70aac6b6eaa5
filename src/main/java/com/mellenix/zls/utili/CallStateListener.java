/*
 * Pauses screen handling during calls. On ringing or off-hook it broadcasts "com.lock.call" and
 * unregisters the service's screen receiver; on idle it registers it again. The service's
 * receiverRegistered flag keeps registrations and unregistrations paired.
 */
package com.mellenix.zls.utili;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final MainScrLockService service;

	CallStateListener(MainScrLockService mainScrLockService) {
		service = mainScrLockService;
	}

	@Override
	public void onCallStateChanged(int state, String phoneNumber) {
		super.onCallStateChanged(state, phoneNumber);
		
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			// Re-enable the screen receiver once no call is active
			if (!service.receiverRegistered) {
				service.registerReceiver(service.screenReceiver, service.screenFilter);
			}
			service.receiverRegistered = true;
			break;
			
		case TelephonyManager.CALL_STATE_OFFHOOK:
		case TelephonyManager.CALL_STATE_RINGING:
			service.sendBroadcast(new Intent("com.lock.call"));
			// The flag check prevents a second unregister when ringing is followed by off-hook,
			// which would throw IllegalArgumentException.
			if (service.receiverRegistered) {
				service.unregisterReceiver(service.screenReceiver);
				service.receiverRegistered = false;
			}
			
			break;
		}
	}
}
