// Small replacement for the comScore SDK's old static API: it keeps what it is set to and logs
// each foreground and background instead of sending them.
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

public class comScore {

	private static Context sAppContext;
	private static String sAppName;
	private static String sCustomerC2;
	private static String sPublisherSecret;

	public static void setAppContext(Context context) {
		sAppContext = context;
	}

	public static void setAppName(String appName) {
		sAppName = appName;
	}

	public static void setCustomerC2(String customerC2) {
		sCustomerC2 = customerC2;
	}

	public static void setPublisherSecret(String publisherSecret) {
		sPublisherSecret = publisherSecret;
	}

	public static void onEnterForeground() {
		Log.i("comScore", "foreground " + sAppName + " c2=" + sCustomerC2);
	}

	public static void onExitForeground() {
		Log.i("comScore", "background " + sAppName + " c2=" + sCustomerC2);
	}
}
