/*
 * Static analytics bridge that feeds app lifecycle and Unity-sent events to Adobe Mobile Analytics
 * and comScore. onCreate registers the current Unity activity with both libraries and builds
 * sdkVersion, the one piece of shared state. onResume adds sdkVersion to lifecycle data, and
 * TrackState and TrackAction attach it to every event. TrackState and TrackAction turn a JSON
 * object string into a context-data table before sending it.
 */
package com.dorrerix.com.comscoreomnitureplugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.comscore.analytics.comScore;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Static bridge that drives Omniture (Adobe) and comScore analytics for the Unity activity.
 *
 * Call order:
 * 1. onCreate()
 * 2. TrackState()/TrackAction()
 * 3. onPause()
 * 4. onResume()
 */
public class OmnitureAnalyticsBridge {

	/**
	 * Stays empty until onCreate runs, so events sent earlier carry an empty sdkVersion.
	 */
	private static String sdkVersion = "";

	public static void onCreate(Bundle savedInstanceState) {
		Log.d("OmnitureAnalyticsBridge", "onCreate");
		Config.setContext(UnityPlayer.currentActivity);
		Context context = UnityPlayer.currentActivity.getApplicationContext();
		PackageManager manager = context.getPackageManager();
		String packageName = context.getPackageName();
		String appVersionString = "not set";
		int appVersionInt = 0;
		try {
			appVersionString = manager.getPackageInfo(packageName, 0).versionName;
			appVersionInt = manager.getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Joins library version, version code and version name with colons. With code 12 and name
		// "1.3" this ends in ":12:1.3". If the package lookup throws, it ends in ":0:not set".
		sdkVersion = Config.getVersion() + ":" + appVersionInt + ":" + appVersionString;

		comScore.setAppContext(UnityPlayer.currentActivity.getApplicationContext());
		comScore.setAppName("zombocalypse");
		comScore.setCustomerC2("YOUR_COMSCORE_CUSTOMER_C2");
		comScore.setPublisherSecret("YOUR_COMSCORE_PUBLISHER_SECRET");
	}

	public static void onResume() {
		Log.d("OmnitureAnalyticsBridge", "onResume");
		// Lifecycle data uses the lowercase key sdkversion, while tracked events use sdkVersion.
		Hashtable<String, Object> contextData = new Hashtable<String, Object>();
		contextData.put("appname", "zombocalypse");
		contextData.put("sdkversion", sdkVersion);
		Config.collectLifecycleData(UnityPlayer.currentActivity, contextData);
		comScore.onEnterForeground();
	}

	public static void onPause() {
		Log.d("OmnitureAnalyticsBridge", "onPause");
		// Pairs with onResume: Adobe lifecycle collection pauses and comScore is told the app left
		// the foreground.
		Config.pauseCollectingLifecycleData();
		comScore.onExitForeground();
	}

	// Track a state, with context data taken from an incoming JSON dict.
	public static void TrackState(String stateName, String states) throws JSONException {
		Log.d("OmnitureAnalyticsBridge", "TrackState");
		Hashtable<String, Object> stateDictionary = new Hashtable<String, Object>();
		// Throws JSONException if states is not a JSON object string, and nothing is tracked then.
		JSONObject objJS = new JSONObject(states);
		Iterator<String> keys = objJS.keys();
		while( keys.hasNext() ) {
			String key = keys.next();
			Object value = objJS.get(key);
			stateDictionary.put(key, value);
			// A Products value is also copied under the &&products key, and it must be a JSON
			// string since it is cast to String. For {"level":"3","Products":"p"} the table holds
			// level, Products, &&products and sdkVersion.
			if (key.equals("Products")) {
				// Added purchase tracking
				stateDictionary.put("&&products", (String)value);
			}
		}
		// Put after the loop, so it replaces any incoming sdkVersion key.
		stateDictionary.put("sdkVersion", sdkVersion);
		Analytics.trackState(stateName, stateDictionary);
	}

	// Track an action, with context data taken from an incoming JSON dict.
	public static void TrackAction(String actionName, String actions) throws JSONException {
		Log.d("OmnitureAnalyticsBridge", "TrackAction");
		Hashtable<String, Object> actionDictionary = new Hashtable<String, Object>();
		// Same conversion as TrackState, ending in trackAction instead of trackState.
		JSONObject objJS = new JSONObject(actions);
		Iterator<String> keys = objJS.keys();
		while( keys.hasNext() ) {
			String key = keys.next();
			Object value = objJS.get(key);
			actionDictionary.put(key, value);
			if (key.equals("Products")) {
				// Added purchase tracking
				actionDictionary.put("&&products", (String)value);
			}
		}
		actionDictionary.put("sdkVersion", sdkVersion);
		Analytics.trackAction(actionName, actionDictionary);
	}

}
