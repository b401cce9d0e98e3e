// Stand-in for the Flurry ad service (not rebuilt): the kinds of error it reports.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
	FETCH
}
