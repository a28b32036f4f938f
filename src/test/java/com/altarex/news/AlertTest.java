/*
 * Robolectric tests of the alert and maintenance alarms. They check how preferences and boot
 * schedule the alarms. They check that AlertAlarmReceiver fetches local feeds from TestSupport
 * into NewsArchiveDs as one unread batch with one notification, and that the notification leads
 * through SiteActivity to TitleActivity and marks the batch read. They also check maintenance
 * trimming and the hour window. pointFeeds prepares the feeds, and runsAt runs one alarm pass on
 * an empty archive.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.altarex.news.activity.SiteActivity;
import com.altarex.news.activity.TitleActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.db.DbMaintenanceManager;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.notifier.AlertAlarmReceiver;
import com.altarex.news.rss.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void changedSettingReschedulesAlertAndAlertsOffLeaveOnlyMaintenance() {
		// Setting up SiteActivity is what registers the preference handling that the following
		// commits rely on to reschedule alarms.
		Robolectric.buildActivity(SiteActivity.class).setup();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		prefs.edit().putString("alertInterval", "900000").commit();
		// Two alarms exist after the change, the alert one with the new 900000 ms interval and the
		// maintenance one.
		assertEquals(2, alarms().size());
		assertEquals(900000, alarmFor(AlertAlarmReceiver.class).getIntervalMs());

		prefs.edit().putBoolean("isAlertNews", false).commit();
		// Turning alerts off cancels only the alert alarm. The maintenance alarm stays.
		assertEquals(1, alarms().size());
		assertNotNull(alarmFor(DbMaintenanceManager.class));
	}

	@Test
	public void alertInsideWindowArchivesUnreadBatchAndNotifiesWithCount() throws Exception {
		try (TestSupport support = new TestSupport()) {
			// Three categories are alert-enabled by default, and each serves two items, which
			// gives the six unread items below.
			assertEquals(3, pointFeeds(support));
			assertTrue(alertNow());
			List<RssItem> unread = new NewsArchiveDs().getUnread();
			assertEquals(6, unread.size());
			Set<Long> batches = new HashSet<>();
			for (RssItem item : unread) batches.add(item.getBatchId());
			// One alert pass writes all its items under a single batch id.
			assertEquals(1, batches.size());

			List<Notification> posted = notifications();
			assertEquals(1, posted.size());
			// The notification body is the resource text followed by the unread count in brackets.
			assertEquals(app.getString(R.string.notification_body) + " (6)",
					posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

			notificationManager().cancelAll();
			// A window from one hour ahead to two hours ahead excludes the current hour, so the
			// pass archives nothing and posts nothing.
			assertFalse(runsAt((hour() + 1) % 24, (hour() + 2) % 24));
			assertEquals(0, notifications().size());
		}
	}

	@Test
	public void notificationOpensTheBatchAndMarksItRead() throws Exception {
		try (TestSupport support = new TestSupport()) {
			pointFeeds(support);
			alertNow();
			// The notification's PendingIntent is unwrapped to the Intent it would start.
			Intent alert = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
			assertEquals(SiteActivity.class.getName(), alert.getComponent().getClassName());
			assertTrue(alert.getBooleanExtra("isAlert", false));

			// With isAlert set, SiteActivity immediately starts TitleActivity with the first alert
			// id instead of staying on the site list.
			SiteActivity site = Robolectric.buildActivity(SiteActivity.class, alert).setup().get();
			Intent titles = shadowOf(site).getNextStartedActivity();
			assertEquals(TitleActivity.class.getName(), titles.getComponent().getClassName());
			assertTrue(titles.getLongExtra("FIRST_ALERT_ID", 0) > 0);

			TitleActivity activity = Robolectric.buildActivity(TitleActivity.class, titles).setup().get();
			// Idling lets the title list load before its row count and the unread count are
			// checked. Opening the batch leaves no unread items.
			TestSupport.idle();
			assertEquals(6, ((ListView) activity.findViewById(R.id.itemlist)).getAdapter().getCount());
			assertEquals(0, new NewsArchiveDs().getUnreadCount());
		}
	}

	@Test
	public void bootSchedulesBothAlarmsAgain() {
		// A fresh application has no alarms until the boot broadcast reschedules both.
		assertEquals(0, alarms().size());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		TestSupport.idle();
		assertEquals(2, alarms().size());
		assertNotNull(alarmFor(AlertAlarmReceiver.class));
		assertNotNull(alarmFor(DbMaintenanceManager.class));
	}

	@Test
	public void maintenanceKeepsNewest250PerCategory() throws Exception {
		try (TestSupport support = new TestSupport()) {
			List<NewsSite> sites = NewsConfiguration.getInstance(app).NEWS_MASTER.getNewsSites();
			NewsCategory full = sites.get(0).getNewsCategories().get(0);
			NewsCategory small = sites.get(1).getNewsCategories().get(0);
			// The full category gets 260 items and the small one gets 3, so only the first goes
			// over the 250 limit.
			for (int i = 0; i < 260; i++) add(full, "a" + i);
			for (int i = 0; i < 3; i++) add(small, "b" + i);

			app.sendBroadcast(new Intent(app, DbMaintenanceManager.class));
			TestSupport.idle();
			List<RssItem> kept = new NewsArchiveDs().get(full, 300);
			assertEquals(250, kept.size());
			// The ten earliest added items, a0 to a9, are removed, so a10 comes first in the
			// returned list.
			assertEquals("a10", kept.get(0).getTitle());
			// A category under the limit is left untouched.
			assertEquals(3, new NewsArchiveDs().get(small, 300).size());
		}
	}

	@Test
	public void alertRunsOnlyInsideHourWindow() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The offset is 12 minus the UTC hour. For example, UTC hour 20 gives GMT-08:00 and local
		// hour 12, and UTC hour 0 gives GMT+12:00.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Pin the local hour to 12 so every branch can be reached at any time of day.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
		try (TestSupport support = new TestSupport()) {
			pointFeeds(support);
			assertEquals(12, hour());
			// With local hour 12, the window 8..12 runs, so the end hour is included.
			assertTrue(runsAt(8, 12));
			assertFalse(runsAt(13, 22));
			// A window whose end is below its start wraps past midnight. 12..3 includes 12, while
			// 20..11 stops before it.
			assertTrue(runsAt(12, 3));
			assertFalse(runsAt(20, 11));
			// Equal start and end still run at hour 12, so equal bounds do not mean a one-hour
			// window.
			assertTrue(runsAt(5, 5));
		} finally {
			// The default zone is restored so later tests see the real local hour.
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * Every category first gets an unserved "/none" address, so only alert-enabled categories have
	 * a feed. Each of those gets its own path, /feed0, /feed1 and so on, with two items.
	 */
	private int pointFeeds(TestSupport support) {
		int on = 0;
		for (NewsSite site : NewsConfiguration.getInstance(app).NEWS_MASTER.getNewsSites()) {
			for (NewsCategory category : site.getNewsCategories()) {
				category.setUrl(support.url("/none"));
				if (category.isAlertEnabledByDefault()) {
					category.setUrl(support.serve("/feed" + on, TestSupport.rss("n" + on + "a", "n" + on + "b")));
					on++;
				}
			}
		}
		return on;
	}

	private boolean alertNow() {
		// The window runs from one hour before now to one hour after, modulo 24. At hour 0 that is
		// 23..1, which crosses midnight.
		return runsAt((hour() + 23) % 24, (hour() + 1) % 24);
	}

	/** Runs the alarm with the window start..end on an empty archive and tells whether it archived anything. */
	private boolean runsAt(int start, int end) {
		// Clearing the archive first makes the return value reflect this pass alone.
		new NewsArchiveDs().deleteAll();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("alertStartTime", "" + start)
				.putString("alertEndTime", "" + end).commit();
		// The receiver is called directly instead of waiting for the alarm, and idling lets its
		// background work finish before the archive is read.
		new AlertAlarmReceiver().onReceive(app, new Intent(app, AlertAlarmReceiver.class));
		TestSupport.idle();
		return new NewsArchiveDs().getCount() > 0;
	}

	private static int hour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	private void add(NewsCategory category, String title) {
		RssItem item = new RssItem();
		item.setTitle(title);
		new NewsArchiveDs().add(category, item);
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * The alarm is matched by the receiver class of the Intent saved in its PendingIntent. The
	 * method returns null when no alarm targets that class.
	 */
	private ScheduledAlarm alarmFor(Class<?> receiver) {
		for (ScheduledAlarm alarm : alarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) return alarm;
		}
		return null;
	}

	private NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private List<Notification> notifications() {
		return shadowOf(notificationManager()).getAllNotifications();
	}
}
