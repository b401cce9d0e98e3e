// Stand-in for the Unity engine's player: records its activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		currentActivity = activity;
	}
}
