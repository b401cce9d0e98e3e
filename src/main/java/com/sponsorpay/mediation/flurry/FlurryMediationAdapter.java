package com.sponsorpay.mediation.flurry;

import com.sponsorpay.mediation.SPMediationAdapter;
import com.sponsorpay.mediation.SPMediationConfigurator;

/**
 * The Flurry network's adapter; its settings come from the mediation configuration.
 */
public class FlurryMediationAdapter extends SPMediationAdapter {

	@Override
	public String getName() {
		return "Flurry";
	}

	/**
	 * Only a configured Boolean true turns test ads on; a missing key gives false.
	 */
	public boolean shouldEnabledTestAds() {
		return Boolean.TRUE.equals(SPMediationConfigurator.getConfiguration(getName(),
				"enable.test.ads", Boolean.class));
	}
}
