/*
 * Tests the Flurry interstitial adapter. Each test sets the ad space in the shared configuration
 * and builds an adapter. It then counts the mediation events logged after pending main-looper
 * tasks run. The tests cover fetch and refetch, orientation locking on show, failure offline, and
 * click and close events.
 */
package com.sponsorpay.mediation.flurry.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.FlurryMediationAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryMediationInterstitialAdapterTest {

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * CONFIGURATIONS is a static map, so this overwrites Flurry's settings for every adapter built
	 * afterwards; an empty ad space makes the fetch fail.
	 */
	private FlurryMediationInterstitialAdapter adapter(String adSpace) {
		SPMediationConfigurator.CONFIGURATIONS.put("Flurry", Map.of("interstitial.ad.name.space", adSpace));
		return new FlurryMediationInterstitialAdapter(new FlurryMediationAdapter(), mActivity);
	}

	private static long events(String event) {
		// Idling first runs pending fetch and display callbacks, so their events are counted;
		// counts add up across calls within one test.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("SPInterstitialMediationAdapter").stream()
				.filter(item -> item.msg.equals(event)).count();
	}

	@Test
	public void fetchMakesOneAdAvailable() {
		FlurryMediationInterstitialAdapter adapter = adapter("space");
		// False at first because the fetch started at construction has not run until the looper
		// idles.
		assertFalse(adapter.isAdAvailable(mActivity));
		assertEquals(1, events("ad available"));
		assertTrue(adapter.isAdAvailable(mActivity));
	}

	@Test
	public void failedFetchIsTriedAgain() {
		FlurryMediationInterstitialAdapter adapter = adapter("");
		assertEquals(1, events("validation error FILL_FAILED"));
		// No ad after the failed fetch, so this call fetches again, giving a second error once
		// idled.
		assertFalse(adapter.isAdAvailable(mActivity));
		assertEquals(2, events("validation error FILL_FAILED"));
	}

	@Test
	public void showLocksOrientationOfFetch() {
		RuntimeEnvironment.setQualifiers("land");
		FlurryMediationInterstitialAdapter adapter = adapter("space");
		events("ad available");
		RuntimeEnvironment.setQualifiers("port");
		// The ad was fetched in landscape, so showing it in portrait still locks to landscape.
		assertTrue(adapter.showAd(mActivity));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mActivity.getRequestedOrientation());
		assertEquals(1, events("impression"));
		// Close fetches anew, now in portrait.
		adapter.onClose(null);
		events("ad available");
		adapter.showAd(mActivity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());
	}

	@Test
	public void showOfflineFails() {
		FlurryMediationInterstitialAdapter adapter = adapter("space");
		events("ad available");
		shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(adapter.showAd(mActivity));
		assertEquals(1, events("show error NO_INTERNET_CONNECTION"));
		assertEquals(0, events("impression"));
	}

	@Test
	public void clickAndCloseFireEvents() {
		FlurryMediationInterstitialAdapter adapter = adapter("space");
		adapter.onClicked(null);
		adapter.onClose(null);
		assertEquals(1, events("click"));
		assertEquals(1, events("close"));
	}
}
