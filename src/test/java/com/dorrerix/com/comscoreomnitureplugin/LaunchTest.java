package com.dorrerix.com.comscoreomnitureplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adobe.mobile.Config;

import java.net.URLEncoder;
import java.util.List;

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
		Config.setDebugLogging(true);
		ActivityController<CustomUnityActivity> controller =
				Robolectric.buildActivity(CustomUnityActivity.class).setup();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
		assertNotNull(CustomUnityActivity.unityPlayer);

		String hit = TrackTest.awaitHit("internalaction=Lifecycle");
		assertTrue(hit, hit.contains("&appname=zombocalypse&"));
		assertTrue(hit, hit.contains("&sdkversion=" + URLEncoder.encode(Config.getVersion() + ":12:1.2", "UTF-8") + "&"));

		controller.pause();
		List<ShadowLog.LogItem> comScore = ShadowLog.getLogsForTag("comScore");
		assertEquals(2, comScore.size());
		assertTrue(comScore.get(0).msg.startsWith("foreground zombocalypse"));
		assertTrue(comScore.get(1).msg.startsWith("background zombocalypse"));
	}
}
