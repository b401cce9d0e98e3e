// Stand-in for the mediation SDK: each network's settings, as the host set them.
package com.sponsorpay.mediation;

import java.util.HashMap;
import java.util.Map;

public class SPMediationConfigurator {

	public static final Map<String, Map<String, Object>> CONFIGURATIONS = new HashMap<>();

	public static <T> T getConfiguration(String network, String key, Class<T> type) {
		return type.cast(CONFIGURATIONS.getOrDefault(network, Map.of()).get(key));
	}
}
