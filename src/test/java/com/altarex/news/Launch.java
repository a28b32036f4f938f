package com.altarex.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the app as Android would (the application, then the
 * manifest's launcher activity) and prints the rows of the site list. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo;
		Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name), launcher).setup().get();
		ShadowLooper.idleMainLooper();
		ListAdapter rows = ((ListView) activity.findViewById(R.id.paper_list)).getAdapter();
		System.out.println(info.name + " shows " + rows.getCount() + " rows:");
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("  " + rows.getItem(i));
		}
	}
}
