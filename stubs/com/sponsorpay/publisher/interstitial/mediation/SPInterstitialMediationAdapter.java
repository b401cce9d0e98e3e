// Stand-in for the mediation SDK that loads this adapter (the host, not part of this library):
// the SDK's side asks a network's interstitial adapter for ads and shows them; the adapter's
// events are logged.
package com.sponsorpay.publisher.interstitial.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sponsorpay.mediation.SPMediationAdapter;

public abstract class SPInterstitialMediationAdapter<V extends SPMediationAdapter> {

	private static final String TAG = "SPInterstitialMediationAdapter";

	protected V mAdapter;

	private boolean mAdAvailable;

	public SPInterstitialMediationAdapter(V adapter) {
		mAdapter = adapter;
	}

	public boolean isAdAvailable(Context context) {
		checkForAds(context);
		return mAdAvailable;
	}

	public boolean showAd(Activity parentActivity) {
		mAdAvailable = false;
		return show(parentActivity);
	}

	public String getName() {
		return mAdapter.getName();
	}

	protected abstract boolean show(Activity parentActivity);

	protected abstract void checkForAds(Context context);

	protected void setAdAvailable() {
		mAdAvailable = true;
		Log.i(TAG, "ad available");
	}

	protected void fireImpressionEvent() {
		Log.i(TAG, "impression");
	}

	protected void fireClickEvent() {
		Log.i(TAG, "click");
	}

	protected void fireCloseEvent() {
		Log.i(TAG, "close");
	}

	protected void fireShowErrorEvent(String message) {
		Log.i(TAG, "show error " + message);
	}

	protected void fireValidationErrorEvent(String message) {
		Log.i(TAG, "validation error " + message);
	}
}
