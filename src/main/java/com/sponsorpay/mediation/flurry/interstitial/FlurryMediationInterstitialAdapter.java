/*
 * Interstitial mediation adapter that loads and shows Flurry ads and reports their events through
 * the parent mediation adapter. initInterstitial creates and fetches a new ad, guarded by
 * mAdIsBeingFetched so only one fetch runs at a time. The Flurry listener callbacks clear that
 * flag and mark the ad as available or failed. checkForAds and onClose start the next fetch, and
 * show displays the loaded ad in the orientation recorded when it was fetched.
 */
package com.sponsorpay.mediation.flurry.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.FlurryMediationAdapter;
import com.sponsorpay.mediation.flurry.utils.NetworkHelper;
import com.sponsorpay.publisher.interstitial.mediation.SPInterstitialMediationAdapter;

import java.lang.ref.SoftReference;

public class FlurryMediationInterstitialAdapter extends SPInterstitialMediationAdapter<FlurryMediationAdapter> implements
		FlurryAdInterstitialListener {
	private static final String NO_INTERNET = "NO_INTERNET_CONNECTION";

	private static final String FILL_FAILED = "FILL_FAILED";

	private static final String TAG = "FlurryMediationInterstitialAdapter";

	private FlurryAdInterstitial mAd;

	private FlurryAdTargeting mTestAdTargeting;

	/**
	 * True from fetchAd until onFetched or onError, and blocks new fetches in between.
	 */
	private boolean mAdIsBeingFetched;

	/**
	 * Activity orientation captured at fetch time and reapplied in show.
	 */
	private int mRequestOrientation;

	/**
	 * Held softly so the adapter does not keep the activity alive. Once the reference is cleared,
	 * initInterstitial does nothing.
	 */
	private SoftReference<Context> mActContext;

	public FlurryMediationInterstitialAdapter(FlurryMediationAdapter adapter,
			Context activityContext) {
		super(adapter);

		mTestAdTargeting = new FlurryAdTargeting();
		mAdIsBeingFetched = false;

		mActContext = new SoftReference<Context>(activityContext);

		mTestAdTargeting.setEnableTestAds(adapter.shouldEnabledTestAds());

		initInterstitial();
	}

	@Override
	protected boolean show(Activity parentActivity) {
		if (NetworkHelper.isDeviceOnline(parentActivity)) {
			// ORIENTATION_LANDSCAPE maps to a landscape lock. Any other value, including
			// undefined, maps to portrait.
			parentActivity.setRequestedOrientation(
					mRequestOrientation == Configuration.ORIENTATION_LANDSCAPE ?
							ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
								ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			mAd.displayAd();

			return true;
		} else {
			fireShowErrorEvent(NO_INTERNET);

			return false;
		}
	}

	@Override
	protected void checkForAds(Context context) {
		// A ready ad is reported at once. Otherwise a fetch starts only if none is in flight.
		if (mAd.isReady())
			setAdAvailable();
		else if (!mAdIsBeingFetched)
			initInterstitial();
	}

	private String getAdSpaceFromConfig() {
		return SPMediationConfigurator.getConfiguration(getName(),
				"interstitial.ad.name.space",
				String.class);
	}

	@Override
	public void onAppExit(FlurryAdInterstitial ad) {
		// NOOP
	}

	@Override
	public void onClicked(FlurryAdInterstitial ad) {
		fireClickEvent();
	}

	@Override
	public void onClose(FlurryAdInterstitial ad) {
		fireCloseEvent();

		// Starts the next fetch. onFetched already cleared the flag, so the guard in
		// initInterstitial lets it through.
		initInterstitial();
	}

	@Override
	public void onDisplay(FlurryAdInterstitial ad) {
		fireImpressionEvent();
	}

	@Override
	public void onError(FlurryAdInterstitial ad, FlurryAdErrorType type,
			int errorCode) {
		fireValidationErrorEvent(FILL_FAILED);

		// Clears the flag without refetching, so the next checkForAds call retries.
		mAdIsBeingFetched = false;
	}

	@Override
	public void onFetched(FlurryAdInterstitial ad) {
		setAdAvailable();

		mAdIsBeingFetched = false;
	}

	@Override
	public void onRendered(FlurryAdInterstitial ad) {
		// NOOP
	}

	@Override
	public void onVideoCompleted(FlurryAdInterstitial ad) {
		// NOOP
	}

	private void initInterstitial() {
		Context activityContext = mActContext.get();

		if (!mAdIsBeingFetched && activityContext != null) {

			mAd = new FlurryAdInterstitial(activityContext,
					getAdSpaceFromConfig());
			mAd.setTargeting(mTestAdTargeting);
			mAd.setListener(this);

			mRequestOrientation = activityContext.getResources()
					.getConfiguration().orientation;

			mAd.fetchAd();

			mAdIsBeingFetched = true;
		}
	}
}
