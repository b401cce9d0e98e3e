/*
 * Tests the Omniture bridge that Unity calls. Each test launches the activity, calls TrackState or
 * TrackAction with JSON context data, then waits for Adobe's debug log to show the queued hit. It
 * checks that the keys pass through, that Products also sets the products variable, that a given
 * sdkVersion is replaced, and that bad JSON throws before anything is queued.
 */
package com.dorrerix.com.comscoreomnitureplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.mobile.Config;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

	private static final String JSON = "{\"level\":3,\"Products\":\"sword\",\"sdkVersion\":\"mine\"}";

	static ActivityController<CustomUnityActivity> launch() {
		// Debug logging makes Adobe log each queued request, which awaitHit reads.
		Config.setDebugLogging(true);
		return Robolectric.buildActivity(CustomUnityActivity.class).setup();
	}

	@Before
	public void setUp() {
		launch();
	}

	// Adobe queues hits on a thread of its own.
	static String awaitHit(String part) throws InterruptedException {
		// Polls at most 200 times with 50 ms between, roughly ten seconds, before failing.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADBMobile"))
				if (item.msg.contains("Request Queued") && item.msg.contains(part))
					return item.msg;
		throw new AssertionError("no hit with " + part);
	}

	private static void assertContextData(String hit) {
		// The JSON's own sdkVersion value is expected to be overwritten by the extended version.
		for (String data : new String[] { "&level=3&", "&Products=sword&", "&products=sword",
				"&sdkVersion=" + Config.getVersion() + "%3A12%3A1.2&" })
			assertTrue(hit, hit.contains(data));
	}

	@Test
	public void trackState() throws Exception {
		OmnitureAnalyticsBridge.TrackState("MainMenu", JSON);
		assertContextData(awaitHit("&pageName=MainMenu&"));
	}

	@Test
	public void trackAction() throws Exception {
		OmnitureAnalyticsBridge.TrackAction("Purchase", JSON);
		assertContextData(awaitHit("&pev2=AMACTION%3APurchase&"));
	}

	@Test
	public void badJsonThrowsAndQueuesNothing() throws Exception {
		assertThrows(JSONException.class, () -> OmnitureAnalyticsBridge.TrackState("Bad", "{level:"));
		// A number where Products needs a string fails with ClassCastException rather than a JSON
		// error.
		assertThrows(ClassCastException.class, () -> OmnitureAnalyticsBridge.TrackAction("Bad", "{\"Products\":5}"));
		// Hits queue in order: a bad call's would show before this one.
		OmnitureAnalyticsBridge.TrackState("Good", "{}");
		awaitHit("&pageName=Good&");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADBMobile"))
			assertFalse(item.msg, item.msg.contains("Bad"));
	}
}
