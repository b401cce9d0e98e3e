// Stand-in for the mediation SDK: a network adapter's base.
package com.sponsorpay.mediation;

public abstract class SPMediationAdapter {
	public abstract String getName();
}
