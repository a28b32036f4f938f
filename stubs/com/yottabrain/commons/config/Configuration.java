/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.config;

import android.content.Context;

/**
 * Makes and keeps the one instance of the configuration class named by the app, for its
 * application.
 */
public class Configuration {
	private static Configuration instance;
	private static Context instanceApp;

	public Configuration() {
	}

	public static synchronized Configuration getInstance(Context context, String className) {
		Context app = context.getApplicationContext();
		if (instance == null || instanceApp != app) {
			try {
				Configuration configuration = (Configuration) Class.forName(className).newInstance();
				instance = configuration;
				instanceApp = app;
				configuration.init(app);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("No configuration " + className, e);
			}
		}
		return instance;
	}

	protected void init(Context context) {
	}

	public Font[] getCustomFonts(Context context) {
		return new Font[0];
	}
}
