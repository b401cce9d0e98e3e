// Stand-in for the Flurry ad service: error kinds.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
	FETCH
}
