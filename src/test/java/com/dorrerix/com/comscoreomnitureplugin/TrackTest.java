package com.dorrerix.com.comscoreomnitureplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adobe.mobile.Config;

import java.net.URLEncoder;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

	private static final String JSON = "{\"level\":3,\"Products\":\";sword;1;9.99\",\"sdkVersion\":\"mine\"}";

	/** Waits for Adobe, which queues hits on a thread of its own, to log a hit holding part. */
	static String awaitHit(String part) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADBMobile"))
				if (item.msg.contains("Request Queued") && item.msg.contains(part))
					return item.msg;
			Thread.sleep(50);
		}
		throw new AssertionError("no hit queued with " + part);
	}

	@Before
	public void launch() {
		Config.setDebugLogging(true);
		Robolectric.buildActivity(CustomUnityActivity.class).setup();
	}

	private static void assertContextData(String hit) throws Exception {
		assertTrue(hit, hit.contains("&level=3&"));
		assertTrue(hit, hit.contains("&Products=%3Bsword%3B1%3B9.99&"));
		assertTrue(hit, hit.contains("&products=%3Bsword%3B1%3B9.99"));
		assertTrue(hit, hit.contains("&sdkVersion=" + URLEncoder.encode(Config.getVersion() + ":12:1.2", "UTF-8") + "&"));
	}

	@Test
	public void trackStateSendsJsonAsContextData() throws Exception {
		OmnitureAnalyticsBridge.TrackState("MainMenu", JSON);
		assertContextData(awaitHit("&pageName=MainMenu&"));
	}

	@Test
	public void trackActionSendsJsonAsContextData() throws Exception {
		OmnitureAnalyticsBridge.TrackAction("Purchase", JSON);
		String hit = awaitHit("&pev2=AMACTION%3APurchase&");
		assertContextData(hit);
	}

	@Test
	public void badJsonQueuesNothing() throws Exception {
		assertThrows(JSONException.class, () -> OmnitureAnalyticsBridge.TrackState("Bad", "{level:"));
		assertThrows(ClassCastException.class, () -> OmnitureAnalyticsBridge.TrackAction("Bad", "{\"Products\":5}"));
		// Hits are queued in order, so once this one shows, none of the bad calls was queued.
		OmnitureAnalyticsBridge.TrackState("Good", "{}");
		awaitHit("&pageName=Good&");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADBMobile"))
			assertFalse(item.msg, item.msg.contains("Bad"));
	}
}
