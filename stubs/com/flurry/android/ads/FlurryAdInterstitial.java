// Stand-in for the Flurry ad service (not rebuilt): an ad space with a name fetches an ad at
// once, one without fails. Callbacks are posted to the main looper, as the service does.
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

	public void fetchAd() {
		mHandler.post(() -> {
			if (TextUtils.isEmpty(mAdSpace)) {
				mListener.onError(this, FlurryAdErrorType.FETCH, 0);
			} else {
				mReady = true;
				mListener.onFetched(this);
			}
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
