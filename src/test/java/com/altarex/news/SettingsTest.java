/*
 * Checks the settings screen: opening it from the site list menu, the per-site alert lists that
 * fill on first click, the cache counter and its confirmed clearing, and the alert switch locked
 * by a manifest flag. Background work runs through AsyncTask, and results land once the main
 * looper is idled.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;

import com.altarex.news.activity.SiteActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsMaster;
import com.altarex.news.config.NewsSite;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.pref.Preferences;
import com.altarex.news.rss.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsOpenFromMenuAndFillPerSiteAlertsOnceOnFirstClick() throws Exception {
		// Constructing TestSupport makes AsyncTasks run at once on this thread until the override
		// below replaces that.
		try (TestSupport support = new TestSupport()) {
			SiteActivity site = Robolectric.buildActivity(SiteActivity.class).setup().get();
			shadowOf(site).clickMenuItem(R.id.menu_settings);
			Intent intent = shadowOf(site).getNextStartedActivity();
			assertEquals(Preferences.class.getName(), intent.getComponent().getClassName());

			Preferences prefs = Robolectric.buildActivity(Preferences.class, intent).setup().get();
			PreferenceScreen papers = (PreferenceScreen) prefs.findPreference("newsAlertPapers");
			assertTrue(prefs.findPreference("isAlertNews").isEnabled());
			// A second click while the list is still loading fills nothing twice.
			List<Runnable> loading = new ArrayList<>();
			// Queuing the loads lets both clicks happen before any load runs. If each click queued
			// a fill, running them would add every site twice and the count check below would
			// fail.
			ShadowPausedAsyncTask.overrideExecutor(loading::add);
			papers.performClick(prefs.getPreferenceScreen());
			papers.performClick(prefs.getPreferenceScreen());
			for (Runnable task : loading) {
				task.run();
			}
			// Idling delivers the load's result, posted to the main looper, into the screen.
			TestSupport.idle();

			// The expected sites, in configuration order and each listed once, are those with at
			// least one alert-supported category.
			List<NewsSite> expected = new ArrayList<>();
			for (NewsSite s : NewsConfiguration.getInstance(prefs).NEWS_MASTER.getNewsSites()) {
				for (NewsCategory c : s.getNewsCategories()) {
					if (c.isAlertSupported() && !expected.contains(s)) expected.add(s);
				}
			}
			assertEquals(expected.size(), papers.getPreferenceCount());
			int checked = 0;
			for (int i = 0; i < expected.size(); i++) {
				PreferenceScreen paper = (PreferenceScreen) papers.getPreference(i);
				NewsSite s = expected.get(i);
				assertEquals(s.getName(), paper.getTitle());
				int j = 0;
				for (NewsCategory c : s.getNewsCategories()) {
					if (!c.isAlertSupported()) continue;
					// j counts only supported categories, so box j lines up with the j-th
					// supported category of the site.
					CheckBoxPreference box = (CheckBoxPreference) paper.getPreference(j++);
					assertEquals(NewsMaster.getAlertKey(s, c), box.getKey());
					assertEquals(c.isAlertEnabledByDefault(), box.isChecked());
					if (box.isChecked()) checked++;
				}
				// A site screen may hold no boxes beyond its supported categories.
				assertEquals(j, paper.getPreferenceCount());
			}
			// Over all sites, three boxes start checked by their categories' defaults.
			assertEquals(3, checked);
		}
	}

	@Test
	public void clearCacheShowsCountAndEmptiesArchiveAfterConfirm() {
		Application app = RuntimeEnvironment.getApplication();
		NewsCategory category = NewsConfiguration.getInstance(app).NEWS_MASTER.getNewsSites().get(0).getNewsCategories().get(0);
		for (String title : new String[] { "one", "two", "three" }) {
			RssItem item = new RssItem();
			item.setTitle(title);
			// Three items go straight into the archive of the first site's first category before
			// the screen is built, so its title shows that count when created.
			new NewsArchiveDs().add(category, item);
		}
		Preferences prefs = Robolectric.buildActivity(Preferences.class).setup().get();
		PreferenceScreen clearCache = (PreferenceScreen) prefs.findPreference("clearCache");
		assertEquals("Number of news in Cache: 3", clearCache.getTitle().toString());

		clearCache.performClick(prefs.getPreferenceScreen());
		// Confirming clears the archive; idling lets any posted work finish before the count is
		// read again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(0, new NewsArchiveDs().getCount());
	}

	@Test
	public void alertSwitchIsLockedOffWhenManifestDisablesAlerts() {
		Application app = RuntimeEnvironment.getApplication();
		// The flag is set in the package's meta-data before the screen is built, so the screen
		// sees it when created. The switch must then be both unchecked and disabled.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putBoolean("isAlertEnabled", false);
		Preferences prefs = Robolectric.buildActivity(Preferences.class).setup().get();
		CheckBoxPreference isAlertNews = (CheckBoxPreference) prefs.findPreference("isAlertNews");
		assertFalse(isAlertNews.isChecked());
		assertFalse(isAlertNews.isEnabled());
	}
}
