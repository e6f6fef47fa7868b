// Stand-in for the AdMob SDK (not served).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.*;

public class InterstitialAd {
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		// Always fails here; the real SDK loads ads asynchronously.
		loadCallback.onAdFailedToLoad(new LoadAdError());
	}
	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
	}
	public void show(Activity activity) {
	}
}
