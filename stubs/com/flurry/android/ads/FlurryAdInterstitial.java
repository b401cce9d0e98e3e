// Stand-in for the Flurry ad service: a fetch with an ad space succeeds, one
// without fails; callbacks are posted to the main looper.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class FlurryAdInterstitial {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final String mAdSpace;
	private FlurryAdInterstitialListener mListener;
	private boolean mReady;

	public FlurryAdInterstitial(Context context, String adSpace) {
		mAdSpace = adSpace;
	}

	public void setTargeting(FlurryAdTargeting targeting) {
	}

	public void setListener(FlurryAdInterstitialListener listener) {
		mListener = listener;
	}

	/**
	 * Unlike Flurry's, this fetch makes no network request. An empty ad space alone makes it fail,
	 * with error code 0.
	 */
	public void fetchAd() {
		mHandler.post(() -> {
			mReady = !TextUtils.isEmpty(mAdSpace);
			if (mReady)
				mListener.onFetched(this);
			else
				mListener.onError(this, FlurryAdErrorType.FETCH, 0);
		});
	}

	public boolean isReady() {
		return mReady;
	}

	public void displayAd() {
		if (mReady)
			mHandler.post(() -> mListener.onDisplay(this));
	}
}
