// Stand-in for the UMP SDK (not served).
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation();
	}
	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
		// Always fails here; the real call loads a form asynchronously.
		failure.onConsentFormLoadFailure(new FormError());
	}
	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm form);
	}
	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError error);
	}
}
