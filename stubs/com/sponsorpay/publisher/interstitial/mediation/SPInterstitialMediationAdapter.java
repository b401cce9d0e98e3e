// Stand-in for the mediation SDK that loads the adapter: asks it for ads and shows them;
// logs its events.
package com.sponsorpay.publisher.interstitial.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sponsorpay.mediation.SPMediationAdapter;

public abstract class SPInterstitialMediationAdapter<V extends SPMediationAdapter> {

	private final V mAdapter;
	private boolean mAdAvailable;

	public SPInterstitialMediationAdapter(V adapter) {
		mAdapter = adapter;
	}

	public boolean isAdAvailable(Context context) {
		checkForAds(context);
		return mAdAvailable;
	}

	public boolean showAd(Activity parentActivity) {
		return show(parentActivity);
	}

	public String getName() {
		return mAdapter.getName();
	}

	protected abstract boolean show(Activity parentActivity);

	protected abstract void checkForAds(Context context);

	protected void setAdAvailable() {
		mAdAvailable = true;
		event("ad available");
	}

	protected void fireImpressionEvent() { event("impression"); }

	protected void fireClickEvent() { event("click"); }

	protected void fireCloseEvent() { event("close"); }

	protected void fireShowErrorEvent(String message) { event("show error " + message); }

	protected void fireValidationErrorEvent(String message) { event("validation error " + message); }

	/**
	 * Events only reach the log here, where tests count them; the SDK's own adapter passes them on
	 * rather than logging.
	 */
	private static void event(String event) {
		Log.i("SPInterstitialMediationAdapter", event);
	}
}
