/*
 * Application subclass whose onCreate only runs the base Application setup.
 */
package com.dorrerix.com.comscoreomnitureplugin;

import android.app.Application;

public class CustomApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
