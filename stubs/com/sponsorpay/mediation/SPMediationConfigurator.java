// Stand-in for the mediation SDK that loads this adapter (the host, not part of this library):
// it answers each network's settings as the host gave them.
package com.sponsorpay.mediation;

import java.util.HashMap;
import java.util.Map;

public class SPMediationConfigurator {

	private static final Map<String, Map<String, Object>> sConfigurations = new HashMap<>();

	public static void setConfiguration(String network, Map<String, Object> configuration) {
		sConfigurations.put(network, configuration);
	}

	public static <T> T getConfiguration(String network, String key, Class<T> type) {
		Map<String, Object> configuration = sConfigurations.get(network);
		return configuration == null ? null : type.cast(configuration.get(key));
	}
}
