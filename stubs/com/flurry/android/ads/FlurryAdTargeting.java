// Stand-in for the Flurry ad service: ad targeting.
package com.flurry.android.ads;

public class FlurryAdTargeting {
	public void setEnableTestAds(boolean enableTestAds) {
	}
}
