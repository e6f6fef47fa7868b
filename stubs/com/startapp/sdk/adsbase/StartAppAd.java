// Stand-in for the StartApp SDK (not served).
package com.startapp.sdk.adsbase;

import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}
	public void loadAd() {
	}
	public boolean isReady() {
		// Always false here, unlike a loaded ad.
		return false;
	}
	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(this);
	}
}
