// Stand-in for the mediation SDK that loads this adapter (the host, not part of this library):
// the base of a network's adapter.
package com.sponsorpay.mediation;

public abstract class SPMediationAdapter {

	public abstract String getName();
}
