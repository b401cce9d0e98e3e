/*
 * Unity host activity that passes its create, resume and pause lifecycle events to
 * OmnitureAnalyticsBridge after the base activity handles each one.
 */
package com.dorrerix.com.comscoreomnitureplugin;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.upsight.unity.UnityPlayerNativeActivity;

public class CustomUnityActivity extends UnityPlayerNativeActivity {

	public static UnityPlayer unityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		OmnitureAnalyticsBridge.onCreate(savedInstanceState);

		// Assigned after the bridge setup, so this static field stays null until the first
		// onCreate finishes.
		unityPlayer = mUnityPlayer;
	}

	@Override
	protected void onResume() {
		super.onResume();

		OmnitureAnalyticsBridge.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		OmnitureAnalyticsBridge.onPause();
	}

}
