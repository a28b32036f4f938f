/*
 * Robolectric tests of DescriptionActivity. The screen shows the current item of the shared
 * NewsContext list and moves through it with next and previous buttons and horizontal swipes,
 * finishing when moved before the first item. Other tests cover the share chooser, the full-news
 * link to WebActivity, and hiding that link for a missing or placeholder link. The last test
 * covers single-item mode from an "rssItem" extra, which hides navigation, ignores swipes and
 * marks the item read.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.altarex.news.activity.DescriptionActivity;
import com.altarex.news.activity.WebActivity;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsContext;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.rss.RssItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DescriptionTest {

	/**
	 * Each item gets the description "About " plus its title and a fixed publication date, which
	 * the first test finds in the description view.
	 */
	private static RssItem item(String title, String link) {
		RssItem item = new RssItem();
		item.setTitle(title);
		item.setDescription("About " + title);
		item.setPubDate("Tue, 01 Dec 2026 10:00:00 GMT");
		item.setLink(link);
		return item;
	}

	/** Puts the items in the current context, the first one current, and opens the screen. */
	private static DescriptionActivity open(RssItem... items) {
		// The context comes from the configuration singleton, so the list and current item set
		// here are what the activity reads during setup.
		NewsContext context = NewsConfiguration.getInstance(RuntimeEnvironment.getApplication()).NEWS_MASTER
				.getCurrentContext();
		List<RssItem> list = new ArrayList<>();
		for (RssItem item : items) {
			list.add(item);
		}
		context.setRssItemList(list);
		context.setRssItem(items[0]);
		return Robolectric.buildActivity(DescriptionActivity.class).setup().get();
	}

	private static String text(DescriptionActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * A gesture is sent as down, move and up at y=100, 10 ms apart. For 400 to 50, the move point
	 * is (400+50)/2 = 225, so the finger travels leftward.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void showsItemAndMovesByButtonsAndSwipes() {
		RssItem a = item("First", "http://127.0.0.1/a");
		RssItem b = item("Second", "http://127.0.0.1/b");
		RssItem c = item("Third", "http://127.0.0.1/c");
		DescriptionActivity activity = open(a, b, c);
		assertEquals("First", text(activity, R.id.newsTitle));
		String description = text(activity, R.id.newsDescription);
		// The description view combines the publication date with the description text.
		assertTrue(description.contains("Tue, 01 Dec 2026 10:00:00 GMT"));
		assertTrue(description.contains("About First"));

		activity.findViewById(R.id.nextButton).performClick();
		assertEquals("Second", text(activity, R.id.newsTitle));
		View descriptionView = activity.findViewById(R.id.newsDescription);
		// A leftward swipe moves to the next item, and a rightward swipe moves back.
		swipe(descriptionView, 400, 50);
		assertEquals("Third", text(activity, R.id.newsTitle));
		swipe(descriptionView, 50, 400);
		assertEquals("Second", text(activity, R.id.newsTitle));
		activity.findViewById(R.id.prevButton).performClick();
		assertEquals("First", text(activity, R.id.newsTitle));
		assertFalse(activity.isFinishing());
		// Pressing previous on the first item finishes the screen instead of wrapping to the last
		// item.
		activity.findViewById(R.id.prevButton).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sharesAndOpensFullNews() {
		DescriptionActivity activity = open(item("First", "http://127.0.0.1/a"));
		activity.findViewById(R.id.shareButton).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share Intent is wrapped in the chooser under EXTRA_INTENT, with the title as subject
		// and the link inside the text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("First", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/a"));

		activity.findViewById(R.id.moreNewsLink).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// WebActivity receives its address as "url" inside the Bundle under Intent.EXTRA_INTENT.
		assertEquals("http://127.0.0.1/a", web.getBundleExtra(Intent.EXTRA_INTENT).getString("url"));
	}

	@Test
	public void fullNewsLinkHiddenForPlaceholderOrMissingLink() {
		// The link is shown for the first item only. The second uses the RssItem.EMPTY_LINK
		// placeholder and the third has no link.
		DescriptionActivity activity = open(item("First", "http://127.0.0.1/a"), item("Second", RssItem.EMPTY_LINK),
				item("Third", null));
		View link = activity.findViewById(R.id.moreNewsLink);
		assertEquals(View.VISIBLE, link.getVisibility());
		activity.findViewById(R.id.nextButton).performClick();
		assertEquals(View.GONE, link.getVisibility());
		activity.findViewById(R.id.nextButton).performClick();
		assertEquals("Third", text(activity, R.id.newsTitle));
		assertEquals(View.GONE, link.getVisibility());
	}

	@Test
	public void rssItemExtraShowsThatItemWithoutPrevNextOrSwipesAndMarksItRead() {
		RssItem unread = item("Alert", "http://127.0.0.1/alert");
		// Marking the item new makes the archive count it as unread.
		unread.setNew(true);
		NewsArchiveDs archive = new NewsArchiveDs();
		archive.add(NewsConfiguration.getInstance(RuntimeEnvironment.getApplication()).NEWS_MASTER.getNewsSites().get(0)
				.getNewsCategories().get(0), unread);
		assertEquals(1, archive.getUnreadCount());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra("rssItem", unread);
		DescriptionActivity activity = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
		// Idling lets the mark-read work finish before the unread count is checked.
		TestSupport.idle();
		assertEquals("Alert", text(activity, R.id.newsTitle));
		assertEquals(View.GONE, activity.findViewById(R.id.prevButton).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.nextButton).getVisibility());
		assertEquals(0, archive.getUnreadCount());

		// In this mode, a swipe neither changes the item nor finishes the screen.
		swipe(activity.findViewById(R.id.newsDescription), 400, 50);
		assertEquals("Alert", text(activity, R.id.newsTitle));
		assertFalse(activity.isFinishing());
	}
}
