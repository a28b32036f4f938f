/*
 * Checks the headline screen for the current site and category. A feed fetched from the local
 * server is merged above archived items, new items are flagged and archived, failures show in the
 * title bar, the drawer switches category, row buttons open, share and delete, and leaving
 * mid-fetch stores nothing. setUp points the shared NewsContext at the first site's first
 * category, and open() sets that category's URL before building the activity, then idles so
 * results show. Most tests let the fetch run inline during setup; two collect the task to control
 * when it and its deliveries run.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altarex.news.activity.DescriptionActivity;
import com.altarex.news.activity.TitleActivity;
import com.altarex.news.activity.WebActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsContext;
import com.altarex.news.config.NewsSite;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.rss.RssItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	private TestSupport server;
	private NewsContext context;
	private NewsSite site;
	private NewsCategory category;

	@Before
	public void setUp() throws Exception {
		server = new TestSupport();
		Application app = RuntimeEnvironment.getApplication();
		// The context is shared app state that the activities read, so site and category are set
		// in it before any activity is built.
		context = NewsConfiguration.getInstance(app).NEWS_MASTER.getCurrentContext();
		site = NewsConfiguration.getInstance(app).NEWS_MASTER.getNewsSites().get(0);
		category = site.getNewsCategories().get(0);
		context.setNewsSite(app, site);
		context.setNewsCategory(app, category);
	}

	@After
	public void tearDown() {
		server.close();
	}

	private TitleActivity open(String feed) {
		// A null feed points the category at an unserved path, which answers 404.
		category.setUrl(feed == null ? server.url("/missing") : server.serve("/feed", feed));
		TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
		TestSupport.idle();
		return activity;
	}

	private static List<RssItem> rows(ListView list) {
		List<RssItem> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add((RssItem) list.getAdapter().getItem(i));
		}
		return rows;
	}

	private static List<String> titles(List<RssItem> items) {
		List<String> titles = new ArrayList<>();
		for (RssItem item : items) {
			titles.add(item.getTitle());
		}
		return titles;
	}

	/**
	 * Items from the feed come back titled with the site name appended, for example A becomes "A -
	 * " plus the name. Items put straight into the archive keep their plain title.
	 */
	private String t(String title) {
		return title + " - " + site.getName();
	}

	private static RssItem item(String title) {
		RssItem item = new RssItem();
		item.setTitle(title);
		return item;
	}

	@Test
	public void feedCategoryShowsNewItemsAboveArchivedOnesAndArchivesThem() {
		new NewsArchiveDs().add(category, item("Old"));
		TitleActivity activity = open(TestSupport.rss("A", "B"));

		List<RssItem> rows = rows(activity.findViewById(R.id.itemlist));
		// The archived "Old" item sits below both fetched items, and only the fetched ones are
		// marked new. The archive then holds the same order.
		assertEquals(List.of(t("A"), t("B"), "Old"), titles(rows));
		assertTrue(rows.get(0).isNew() && rows.get(1).isNew());
		assertFalse(rows.get(2).isNew());
		assertEquals(site.getName(), ((TextView) activity.findViewById(R.id.feedtitle)).getText().toString());
		assertEquals(titles(rows), titles(new NewsArchiveDs().get(category)));
	}

	@Test
	public void failedOrEmptyFetchSaysSo() {
		TextView title = open(null).findViewById(R.id.feedtitle);
		assertEquals(title.getContext().getString(R.string.unableToConnectToInternet), title.getText().toString());
		// An empty channel, rss() with no titles, parses but has no items, which gives a different
		// message from a failed fetch.
		title = open(TestSupport.rss()).findViewById(R.id.feedtitle);
		assertEquals(title.getContext().getString(R.string.noNews), title.getText().toString());
	}

	@Test
	public void drawerListsSiteCategoriesAndTapSwitchesCategory() {
		TitleActivity activity = open(TestSupport.rss("A"));
		ListView drawer = activity.findViewById(R.id.list_slidermenu);
		List<NewsCategory> categories = site.getNewsCategories();
		// Row 0 is disabled, so category i sits at row i + 1, and clicking row 3 picks
		// categories.get(2).
		assertFalse(drawer.getAdapter().isEnabled(0));
		for (int i = 0; i < categories.size(); i++) {
			assertSame(categories.get(i), drawer.getAdapter().getItem(i + 1));
		}
		NewsCategory other = categories.get(2);
		// The URL must be served before the click, since the switch fetches at once.
		other.setUrl(server.serve("/other", TestSupport.rss("C")));
		shadowOf(drawer).performItemClick(3);
		TestSupport.idle();

		assertSame(other, context.getNewsCategory(activity));
		assertEquals(List.of(t("C")), titles(rows(activity.findViewById(R.id.itemlist))));
	}

	@Test
	public void rowTogglesDescriptionSharesOpensAndDeletes() {
		TitleActivity activity = open(TestSupport.rss("A", "B"));
		ListView list = activity.findViewById(R.id.itemlist);
		RssItem a = (RssItem) list.getAdapter().getItem(0);
		View row = list.getAdapter().getView(0, null, list);
		TextView title = row.findViewById(R.id.newsTitle);
		View more = row.findViewById(R.id.moreNewsLink);
		title.performClick();
		// The first click swaps the title for the description, which rss() writes as "About " plus
		// the title.
		assertEquals("About A", title.getText().toString());
		assertEquals(View.VISIBLE, more.getVisibility());
		title.performClick();
		assertEquals(t("A"), title.getText().toString());
		assertEquals(View.GONE, more.getVisibility());

		row.findViewById(R.id.shareNews).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The share intent is a chooser; the text sits on the intent it wraps.
		String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(a.getTitle()) && text.contains(a.getLink()));

		row.findViewById(R.id.gotoDescripton).performClick();
		Intent description = shadowOf(activity).getNextStartedActivity();
		// The description button hands the item over through the shared context, which the
		// description screen reads.
		assertSame(a, context.getRssItem());
		DescriptionActivity shown = Robolectric.buildActivity(DescriptionActivity.class, description).setup().get();
		assertEquals(a.getTitle(), ((TextView) shown.findViewById(R.id.newsTitle)).getText().toString());

		row.findViewById(R.id.gotoNewsLink).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The web screen gets the link under "url" in the bundle stored as EXTRA_INTENT.
		assertEquals(a.getLink(), web.getBundleExtra(Intent.EXTRA_INTENT).getString("url"));

		row.findViewById(R.id.deleteNewsItem).performClick();
		assertEquals(List.of(t("B")), titles(rows(list)));
		assertEquals(List.of(t("B")), titles(new NewsArchiveDs().get(category)));
	}

	@Test
	public void secondFetchAddsOnlyItemsNotYetArchived() {
		open(TestSupport.rss("A", "B"));
		// The first open archives A and B, so the second feed adds only C, placed above them and
		// marked new.
		List<RssItem> rows = rows(open(TestSupport.rss("A", "B", "C")).findViewById(R.id.itemlist));
		assertEquals(List.of(t("C"), t("A"), t("B")), titles(rows));
		assertTrue(rows.get(0).isNew());
		assertFalse(rows.get(1).isNew() || rows.get(2).isNew());
	}

	@Test
	public void freshItemsStayTogetherAfterDeletingOneAboveTheInsertSlot() {
		new NewsArchiveDs().add(category, item("Old"));
		category.setUrl(server.serve("/feed", TestSupport.rss("A", "B", "C")));
		List<Runnable> tasks = new ArrayList<>();
		// Collecting the task keeps the fetch from running during setup. Running it here posts
		// each item to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		ListView list = Robolectric.buildActivity(TitleActivity.class).setup().get().findViewById(R.id.itemlist);
		tasks.get(0).run();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// deliver A and B only, then delete A, which sits above the insert slot
		looper.runOneTask();
		looper.runOneTask();
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteNewsItem).performClick();
		TestSupport.idle();
		// A and B went in at positions 0 and 1, leaving the slot for the next fresh item at 2.
		// Deleting A must pull that slot back to 1, or C would land after "Old".
		assertEquals(List.of(t("B"), t("C"), "Old"), titles(rows(list)));
	}

	@Test
	public void leavingWhileFetchingStopsTheReadQuietly() {
		category.setUrl(server.serve("/feed", TestSupport.rss("A")));
		List<Runnable> tasks = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		// The activity is destroyed before its fetch runs. The read must then stop without error
		// and archive nothing.
		Robolectric.buildActivity(TitleActivity.class).setup().pause().stop().destroy();
		tasks.get(0).run();
		TestSupport.idle();
		assertTrue(new NewsArchiveDs().get(category).isEmpty());
	}
}
