package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;

import com.altarex.news.activity.SiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherListsSitesAndSchedulesAlarms() {
		SiteActivity activity = Robolectric.buildActivity(SiteActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = activity.findViewById(R.id.paper_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(list.getAdapter().getItem(i));
		}
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());
	}
}
