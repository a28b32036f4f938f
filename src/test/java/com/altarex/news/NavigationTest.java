/*
 * Robolectric tests of navigation from SiteActivity's site list. A site row opens
 * CategoryActivity, which lists the site's categories plus a trailing AdNewsCategory row and has a
 * drawer of sites after a header row. A single-category site goes straight to TitleActivity. A WEB
 * category opens WebActivity with a progress bar, and an ANDROID_APP category opens a store VIEW
 * Intent. Ad rows in both lists open InterstitialActivity. Sites are looked up by English name,
 * and tap returns the Intent a list click started.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altarex.news.activity.CategoryActivity;
import com.altarex.news.activity.SiteActivity;
import com.altarex.news.activity.TitleActivity;
import com.altarex.news.activity.WebActivity;
import com.altarex.news.ad.AdNewsCategory;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.config.SiteType;
import com.altarex.news.ds.CurrentContextDs;
import com.yottabrain.commons.ad.InterstitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	/**
	 * The site list activity is kept, so adRowsOpenTheInterstitial can tap its rows after open has
	 * moved on.
	 */
	private SiteActivity siteActivity;

	private List<NewsSite> sites() {
		return NewsConfiguration.getInstance(RuntimeEnvironment.getApplication()).NEWS_MASTER.getNewsSites();
	}

	private NewsSite site(String nameEng) {
		for (NewsSite site : sites()) {
			if (site.getNameEng().equals(nameEng)) {
				return site;
			}
		}
		// An unknown name fails the test and reports the name.
		throw new AssertionError(nameEng);
	}

	private static Intent tap(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		// The click passes id 0. Idling lets the started activity be recorded before it is read,
		// and the result is null if nothing started.
		list.performItemClick(null, position, 0);
		TestSupport.idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps the site's row in the site list and builds the screen it starts. */
	private <T extends Activity> T open(String nameEng, Class<T> expected) {
		siteActivity = Robolectric.buildActivity(SiteActivity.class).setup().get();
		TestSupport.idle();
		// Site rows appear in the same order as getNewsSites(), so a site's index is its row
		// position.
		Intent intent = tap(siteActivity, R.id.paper_list, sites().indexOf(site(nameEng)));
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		TestSupport.idle();
		return activity;
	}

	private static NewsCategory category(NewsSite site, SiteType type) {
		for (NewsCategory category : site.getNewsCategories()) {
			if (category.getSiteType() == type) {
				return category;
			}
		}
		// The lookup returns the first category of that type or fails the test.
		throw new AssertionError(type);
	}

	private static void assertCategoryScreen(CategoryActivity activity, NewsSite site) {
		assertEquals(site.getName(), ((TextView) activity.findViewById(R.id.categoryTitle)).getText().toString());
		ListAdapter rows = ((ListView) activity.findViewById(R.id.categoryList)).getAdapter();
		List<NewsCategory> categories = site.getNewsCategories();
		// There is one row more than the categories, the trailing ad row.
		assertEquals(categories.size() + 1, rows.getCount());
		for (int i = 0; i < categories.size(); i++) {
			assertEquals(categories.get(i), rows.getItem(i));
		}
		assertTrue(rows.getItem(categories.size()) instanceof AdNewsCategory);
	}

	@Test
	public void siteTapOpensItsCategoriesAndDrawerSwitchesSite() {
		CategoryActivity activity = open("Thats Telugu", CategoryActivity.class);
		NewsSite first = site("Thats Telugu");
		assertTrue(first.getNewsCategories().size() > 1);
		assertCategoryScreen(activity, first);

		ListView drawer = activity.findViewById(R.id.list_slidermenu);
		for (int i = 0; i < sites().size(); i++) {
			// Drawer position i+1 holds site i because position 0 is the header, and the checked
			// position follows the same offset.
			assertEquals(sites().get(i), drawer.getAdapter().getItem(i + 1));
		}
		assertEquals(sites().indexOf(first) + 1, drawer.getCheckedItemPosition());

		NewsSite other = site("Free Services");
		tap(activity, R.id.list_slidermenu, sites().indexOf(other) + 1);
		assertCategoryScreen(activity, other);
		// Switching sites through the drawer also stores the new site in CurrentContextDs.
		assertEquals(other.getId(), new CurrentContextDs().getCurrentSite().getId());
	}

	@Test
	public void singleCategorySiteOpensThatCategoryAndFinishes() {
		NewsSite google = site("Google News");
		assertEquals(1, google.getNewsCategories().size());
		CategoryActivity activity = open("Google News", CategoryActivity.class);
		// With one category, CategoryActivity starts TitleActivity itself and finishes, after
		// making that category current.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(google.getNewsCategories().get(0).getId(),
				NewsConfiguration.getInstance(activity).NEWS_MASTER.getCurrentContext().getNewsCategory(activity).getId());
	}

	@Test
	public void webCategoryOpensWebActivityLoadingItsAddress() throws Exception {
		try (TestSupport server = new TestSupport()) {
			NewsSite free = site("Free Services");
			NewsCategory web = category(free, SiteType.WEB);
			// The address is changed before the category screen opens, so the started Intent
			// carries the local page.
			web.setUrl(server.serve("/page", "<html><body>Page</body></html>"));
			CategoryActivity activity = open("Free Services", CategoryActivity.class);
			Intent intent = tap(activity, R.id.categoryList, free.getNewsCategories().indexOf(web));
			assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

			WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
			WebView webView = page.findViewById(R.id.webbox);
			assertEquals(web.getUrl(), shadowOf(webView).getLastLoadedUrl());
			ProgressBar progressBar = page.findViewById(R.id.webProgressBar);
			// The client callbacks are called directly. The progress bar shows when a page starts
			// and hides when it finishes.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, web.getUrl(), null);
			assertEquals(View.VISIBLE, progressBar.getVisibility());
			shadowOf(webView).getWebViewClient().onPageFinished(webView, web.getUrl());
			assertEquals(View.GONE, progressBar.getVisibility());
		}
	}

	@Test
	public void appCategoryOpensStorePageOfItsPackage() {
		NewsSite free = site("Free Services");
		NewsCategory app = category(free, SiteType.ANDROID_APP);
		CategoryActivity activity = open("Free Services", CategoryActivity.class);
		Intent intent = tap(activity, R.id.categoryList, free.getNewsCategories().indexOf(app));
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store address is built from the package of the category.
		assertEquals("market://details?id=com.yottabrain.matrimony", intent.getDataString());
	}

	@Test
	public void adRowsOpenTheInterstitial() {
		CategoryActivity activity = open("Thats Telugu", CategoryActivity.class);
		// The ad row comes right after the categories, so its position equals the category count.
		// In the site list, the ad row is at the number of sites.
		int adCategoryRow = site("Thats Telugu").getNewsCategories().size();
		assertEquals(InterstitialActivity.class.getName(),
				tap(activity, R.id.categoryList, adCategoryRow).getComponent().getClassName());
		assertEquals(InterstitialActivity.class.getName(),
				tap(siteActivity, R.id.paper_list, sites().size()).getComponent().getClassName());
	}
}
