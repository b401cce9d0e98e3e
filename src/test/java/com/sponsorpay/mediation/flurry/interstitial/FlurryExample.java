/*
 * Runs the Flurry interstitial adapter end to end. It configures an ad space with test ads
 * enabled, builds the adapter on a real activity, waits until an ad is available and then shows
 * it.
 */
package com.sponsorpay.mediation.flurry.interstitial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.flurry.FlurryMediationAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the mediation SDK's part: sets up Flurry, asks for an ad until there is one, shows it. */
@RunWith(RobolectricTestRunner.class)
public class FlurryExample {

	@Test
	public void run() {
		SPMediationConfigurator.CONFIGURATIONS.put("Flurry",
				Map.of("interstitial.ad.name.space", "space", "enable.test.ads", true));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		var adapter = new FlurryMediationInterstitialAdapter(new FlurryMediationAdapter(), activity);
		// The fetch result arrives as a posted main-looper task, so each idle lets it run before
		// availability is checked again.
		do
			shadowOf(Looper.getMainLooper()).idle();
		while (!adapter.isAdAvailable(activity));
		adapter.showAd(activity);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
