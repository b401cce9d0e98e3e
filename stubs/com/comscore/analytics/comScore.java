// Small replacement for comScore's old static API: logs foreground and background instead of sending.
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

public class comScore {

	private static String sAppName, sCustomerC2;

	public static void setAppContext(Context context) { }

	public static void setAppName(String appName) { sAppName = appName; }

	public static void setCustomerC2(String customerC2) { sCustomerC2 = customerC2; }

	public static void setPublisherSecret(String secret) { }

	public static void onEnterForeground() { Log.i("comScore", "foreground " + sAppName + " c2=" + sCustomerC2); }

	public static void onExitForeground() { Log.i("comScore", "background " + sAppName + " c2=" + sCustomerC2); }
}
