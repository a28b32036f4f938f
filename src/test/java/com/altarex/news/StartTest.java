/*
 * Starts the site list activity and checks that its list shows every configured site plus one
 * trailing ad row, and that startup schedules two alarms.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.altarex.news.activity.SiteActivity;
import com.altarex.news.ad.AdNewsSite;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherListsConfiguredSitesAndSchedulesBothAlarms() {
		SiteActivity activity = Robolectric.buildActivity(SiteActivity.class).setup().get();
		// Idling runs posted work so the list and alarms are in place before the checks.
		TestSupport.idle();

		List<NewsSite> sites = NewsConfiguration.getInstance(activity).NEWS_MASTER.getNewsSites();
		ListAdapter rows = ((ListView) activity.findViewById(R.id.paper_list)).getAdapter();
		assertEquals(47, sites.size());
		// The extra row is an AdNewsSite placed after the last site, at index sites.size().
		assertEquals(sites.size() + 1, rows.getCount());
		assertEquals("Thats Telugu", ((NewsSite) rows.getItem(0)).getNameEng());
		assertTrue(rows.getItem(sites.size()) instanceof AdNewsSite);

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Counts every alarm scheduled on the shadow AlarmManager.
		assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());
	}
}
