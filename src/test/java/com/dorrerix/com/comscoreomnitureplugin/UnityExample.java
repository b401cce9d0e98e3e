package com.dorrerix.com.comscoreomnitureplugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does Unity's part: launches the activity, tracks as Unity scripts do, pauses. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		var unity = TrackTest.launch();
		OmnitureAnalyticsBridge.TrackState("MainMenu", "{\"level\":3}");
		OmnitureAnalyticsBridge.TrackAction("Purchase", "{\"Products\":\";sword;1;9.99\"}");
		// Waits for the action hit so that the pause comes after it is queued.
		TrackTest.awaitHit("Purchase");
		unity.pause();
	}
}
