/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the data sources.
 */
public class GlobalApp extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}
}
