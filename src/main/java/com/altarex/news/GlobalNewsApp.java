/*
 * Application class that adds nothing to GlobalApp beyond calling its constructor.
 */
package com.altarex.news;

import com.yottabrain.commons.GlobalApp;

public class GlobalNewsApp extends GlobalApp {

	public GlobalNewsApp() {
		super();
	}

}
