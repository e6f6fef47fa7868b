// Stand-in for the UMP SDK (not served).
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
		// Succeeds at once here; the real SDK checks over the network asynchronously.
		success.onConsentInfoUpdateSuccess();
	}
	public boolean isConsentFormAvailable() {
		return false;
	}
	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}
	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError error);
	}
}
