/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class DialogUtil {

	public static void showShareDialog(Context context, String chooserTitle, String subject, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, subject);
		share.putExtra(Intent.EXTRA_TEXT, subject + "\n" + text);
		context.startActivity(Intent.createChooser(share, chooserTitle));
	}

	/**
	 * Opens the store page of the package, or its web page when no store app is there.
	 */
	public static void showAppStore(Context context, String packageName) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(packageName))));
		}
	}

	public static String getStoreUrl(String packageName) {
		return "https://play.google.com/store/apps/details?id=" + packageName;
	}

	public static void toastMakeText(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}
}
