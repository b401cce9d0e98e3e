// Stand-in for the Unity engine's player (the host, not part of this library): it only records
// the activity it was made for.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		currentActivity = activity;
	}
}
