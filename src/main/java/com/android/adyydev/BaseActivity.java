/*
 * Base activity that starts loading one StartApp ad and one AdMob interstitial when it is created,
 * and offers helpers to show them, add a banner and share the app. Each show helper runs the given
 * callback after the ad closes, or at once when no ad is ready, so callers can put their next step
 * in that callback. Each interstitial is shown only once, and the default AdCallback loads a new
 * one.
 */
package com.android.adyydev;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.*;
import com.startapp.sdk.adsbase.*;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class BaseActivity extends AppCompatActivity {
	protected AdView admobBanner;
	private InterstitialAd interAd;
	private StartAppAd startAppAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		loadInterAd();
	}
	void loadInterAd() {
		InterstitialAd.load(this, getString(R.string.admobinter), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				interAd = interstitialAd;
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				interAd = null;
			}
		});
	}
	public AdView showBannerAd(AdSize adSize, ViewGroup container) {
		AdView adView = new AdView(this);
		adView.setAdSize(adSize);
		container.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}
	public void showInterAd(final AdCallback callback) {
		// The interstitial is null when it has not loaded yet, failed to load or was already
		// shown; the caller goes on at once in each of these cases.
		if (interAd == null) {
			callback.run();
			return;
		}
		interAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				callback.run();
			}
		});
		interAd.show(this);
		// Clearing the field means a later call skips straight to the callback until loadInterAd
		// stores a new ad.
		interAd = null;
	}
	public void showStartAppAd(final AdCallback callback) {
		// A StartApp ad that is not ready is skipped, so the caller's next step still runs.
		if (!startAppAd.isReady()) {
			callback.run();
			return;
		}
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {
				callback.run();
			}
			@Override
			public void adDisplayed(Ad ad) {
			}
			@Override
			public void adClicked(Ad ad) {
			}
			@Override
			public void adNotDisplayed(Ad ad) {
				// A failed display also runs the callback, so the caller does not wait on an ad
				// that never appears.
				callback.run();
			}
		});
	}
	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		// The shared text is the app name followed by its store link, which is built from the
		// package name.
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(intent, "Share"));
	}
	/**
	 * An inner class, so it can only be created from an activity instance; run loads the next
	 * interstitial, so passing one to showInterAd queues a new ad after the current one closes.
	 */
	public class AdCallback implements Runnable {
		@Override
		public void run() {
			loadInterAd();
		}
	}
}
