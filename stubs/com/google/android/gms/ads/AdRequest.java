/*
 * Stand-in for the ad service's request (an ad service is not rebuilt here). Every load with it
 * ends in onAdFailedToLoad(ERROR_CODE_NO_FILL), posted to the main thread: no ad is ever served.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	/** Tells the listener set by the time the post runs, if any, that no ad came. */
	static void postNoFill(final Supplier<AdListener> listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AdListener current = listener.get();
			if (current != null) {
				current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
