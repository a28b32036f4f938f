/*
 * Checks video categories. A channel's Atom feed is listed, and either row button opens the player
 * with that video's id. A live category reads the channel's live page and opens the stream named
 * by its canonical link, or shows an offline toast. setUp points the youtube.url system property
 * at the local server, and the tests serve the exact paths, with query, that the app requests
 * under it.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.altarex.news.activity.CategoryActivity;
import com.altarex.news.activity.TitleActivity;
import com.altarex.news.activity.YoutubeActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsContext;
import com.altarex.news.config.NewsSite;
import com.altarex.news.config.SiteType;
import com.altarex.news.rss.RssItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {
	private TestSupport server;
	private Application app;
	private NewsContext context;

	@Before
	public void setUp() throws Exception {
		server = new TestSupport();
		// url("") is the bare server address; served paths start with a slash.
		System.setProperty("youtube.url", server.url(""));
		app = RuntimeEnvironment.getApplication();
		context = NewsConfiguration.getInstance(app).NEWS_MASTER.getCurrentContext();
	}

	@After
	public void tearDown() {
		// System properties are JVM-wide, so this one is cleared for later tests.
		System.clearProperty("youtube.url");
		server.close();
	}

	/**
	 * Finds a site by English name and also makes it current in the shared context. A missing name
	 * fails the test with that name.
	 */
	private NewsSite site(String nameEng) {
		for (NewsSite site : NewsConfiguration.getInstance(app).NEWS_MASTER.getNewsSites()) {
			if (site.getNameEng().equals(nameEng)) {
				context.setNewsSite(app, site);
				return site;
			}
		}
		throw new AssertionError(nameEng);
	}

	private static String streamId(Intent intent) {
		assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getBundleExtra(Intent.EXTRA_INTENT).getString("streamId");
	}

	@Test
	public void channelCategoryListsVideosAndOpensTheTappedOne() {
		// The loop does not break, so if a site has several video categories the last one is used.
		NewsCategory videos = null;
		for (NewsCategory category : site("ABN Telugu").getNewsCategories()) {
			if (category.getSiteType() == SiteType.YOUTUBE) {
				videos = category;
			}
		}
		context.setNewsCategory(app, videos);
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>ABN</title>");
		for (String id : new String[] {"vid1", "vid2"}) {
			feed.append("<entry><title>Video ").append(id).append("</title><link rel=\"alternate\" href=\"https://127.0.0.1/watch?v=")
					.append(id).append("\"/><published>2026-12-01T10:00:00+00:00</published></entry>");
		}
		// The server matches the full request URI, so the category URL, used as the channel id,
		// must appear here exactly.
		server.serve("/feeds/videos.xml?channel_id=" + videos.getUrl(), feed.append("</feed>").toString());
		TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
		TestSupport.idle();

		ListView list = activity.findViewById(R.id.itemlist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Video vid1", ((RssItem) list.getAdapter().getItem(0)).getTitle());
		// For video rows, both the description and the link buttons open the player, each with the
		// id from its row's v= parameter.
		list.getAdapter().getView(1, null, list).findViewById(R.id.gotoDescripton).performClick();
		assertEquals("vid2", streamId(shadowOf(activity).getNextStartedActivity()));
		list.getAdapter().getView(0, null, list).findViewById(R.id.gotoNewsLink).performClick();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals("vid1", streamId(play));

		YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, play).setup().get();
		// The player's first content view is a WebView whose loaded URL names the video.
		WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("vid1"));
	}

	private CategoryActivity tapLiveCategory(String page) {
		// The site's first category serves as the live one, and its URL fills the channel part of
		// the live page path.
		NewsCategory live = site("TV9 Telugu").getNewsCategories().get(0);
		server.serve("/channel/" + live.getUrl() + "/live", page);
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.categoryList);
		// Tapping row 0 fetches the page; idling delivers the result.
		shadowOf(list).performItemClick(0);
		TestSupport.idle();
		return activity;
	}

	@Test
	public void liveCategoryOpensTheStream() {
		CategoryActivity activity = tapLiveCategory("<html><head>\n<link rel=\"canonical\" href=\"https://127.0.0.1/watch?v=live1\">\n</head></html>");
		assertEquals("live1", streamId(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void offlineChannelShowsToastAndOpensNothing() {
		// A canonical link to a channel page rather than a watch page means no stream, so only a
		// toast appears.
		CategoryActivity activity = tapLiveCategory("<html><head><link rel=\"canonical\" href=\"https://127.0.0.1/channel/x\"></head></html>");
		assertEquals(activity.getString(R.string.youtube_channel_offline), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
