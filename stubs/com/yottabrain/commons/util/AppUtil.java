/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtil {

	/**
	 * The application's meta-data from its manifest; empty when it has none.
	 */
	public static Bundle getMetaData(Context context) {
		try {
			Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
