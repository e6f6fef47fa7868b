// Stand-in for the AdMob SDK (not served).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
	public void setAdSize(AdSize adSize) {
	}
	public void loadAd(AdRequest request) {
		setVisibility(GONE);
	}
}
