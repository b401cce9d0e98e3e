// Stand-in for the Flurry ad service (not rebuilt): targeting of an ad request.
package com.flurry.android.ads;

public class FlurryAdTargeting {

	private boolean mEnableTestAds;

	public void setEnableTestAds(boolean enableTestAds) {
		mEnableTestAds = enableTestAds;
	}
}
