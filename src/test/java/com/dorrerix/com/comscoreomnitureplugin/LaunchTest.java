/*
 * Launches the Unity activity under Robolectric. Checks that startup uses the custom application,
 * creates the Unity player and sends an Adobe lifecycle hit with the app name and extended SDK
 * version, and that pausing then logs a comScore background.
 */
package com.dorrerix.com.comscoreomnitureplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adobe.mobile.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchSendsLifecycleAndTellsComScore() throws Exception {
		ActivityController<CustomUnityActivity> controller = TrackTest.launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
		assertNotNull(CustomUnityActivity.unityPlayer);
		String hit = TrackTest.awaitHit("internalaction=Lifecycle");
		// The expected version is Adobe's own followed by two URL-encoded colon-separated parts.
		assertTrue(hit, hit.contains("&sdkversion=" + Config.getVersion() + "%3A12%3A1.2&appname=zombocalypse&"));

		controller.pause();
		// Keeps only the first word of each comScore log line, so the order of calls is checked
		// regardless of name and c2.
		assertEquals("[foreground, background]", ShadowLog.getLogsForTag("comScore").stream()
				.map(item -> item.msg.split(" ")[0]).toList().toString());
	}
}
