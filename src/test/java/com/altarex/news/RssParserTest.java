/*
 * Checks feed parsing end to end. RssReader.getFeed downloads from a local TestSupport server and
 * returns an Rss, whose items are compared field by field for both the RSS and the Atom date
 * format. A third test drives RssXmlPullParserHandler by hand with pull-parser events and shows
 * that an early end keeps what was read. It then checks that a stopped task yields an empty feed,
 * and that a missing page or broken XML yields null. Expected dates go through display(), so they
 * match whatever pattern and zone the display formatter uses.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Xml;

import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.rss.Rss;
import com.altarex.news.rss.RssItem;
import com.altarex.news.rss.RssReader;
import com.altarex.news.rss.RssXmlPullParserHandler;
import com.altarex.news.util.MyAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

// A Telugu device: feeds still write their dates in English.
@Config(qualifiers = "te")
@RunWith(RobolectricTestRunner.class)
public class RssParserTest {
	/**
	 * The first title holds a line break and indent that must collapse to one space, and its link
	 * has spaces that must be trimmed. The second item has a description but no title, and the
	 * test expects that text as its title.
	 */
	private static final String RSS = "<rss><channel><title>Channel</title>"
			+ "<item><title>Rain\n  today</title><link> http://a/1 </link><pubDate>Tue, 01 Dec 2026 10:00:00 GMT</pubDate></item>"
			+ "<item><title>Telugu Content</title><description>Body only</description></item></channel></rss>";
	/**
	 * Both entries name the same instant: 15:30 at +05:30 is 10:00 UTC, the time the second entry
	 * gives with Z.
	 */
	private static final String ATOM = "<feed xmlns=\"http://www.w3.org/2005/Atom\"><entry><title>Sun</title>"
			+ "<link rel=\"alternate\" href=\"http://a/2\"/><published>2026-12-01T15:30:00+05:30</published>"
			+ "<content>Hot</content></entry><entry><title>Moon</title>"
			+ "<published>2026-12-01T10:00:00Z</published></entry></feed>";

	/**
	 * Reads the expected time as UTC and formats it with the app's own display formatter, so the
	 * test does not depend on that formatter's pattern or zone.
	 */
	private static String display(String date) throws Exception {
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		return RssItem.DISPLAY_DATE_FORMATTER.format(utc.parse(date));
	}

	@Test
	public void rssItemsGetTheSiteSuffixCleanTextAndTheDisplayDate() throws Exception {
		try (TestSupport server = new TestSupport()) {
			Rss rss = RssReader.getFeed("Daily", server.serve("/rss", RSS), NewsConfiguration.PUBDATE_FORMAT.RSS);
			List<RssItem> items = rss.getAllItems();
			assertEquals(2, items.size());
			assertEquals("Rain today - Daily", items.get(0).getTitle());
			assertEquals("Rain today - Daily", items.get(0).getDescription());
			assertEquals("http://a/1", items.get(0).getLink());
			assertEquals(display("2026-12-01 10:00"), items.get(0).getPubDate());
			// A title taken from the description gets no site suffix, unlike the first item's.
			assertEquals("Body only", items.get(1).getTitle());
		}
	}

	@Test
	public void atomEntriesTakeTheLinkFromHrefAndParseOffsetAndUtcDates() throws Exception {
		try (TestSupport server = new TestSupport()) {
			List<RssItem> items = RssReader.getFeed("Daily", server.serve("/atom", ATOM), NewsConfiguration.PUBDATE_FORMAT.ATOM)
					.getAllItems();
			RssItem item = items.get(0);
			assertEquals("Sun - Daily", item.getTitle());
			assertEquals("Hot", item.getDescription());
			assertEquals("http://a/2", item.getLink());
			assertEquals(display("2026-12-01 10:00"), item.getPubDate());
			assertEquals(display("2026-12-01 10:00"), items.get(1).getPubDate());
		}
	}

	@Test
	public void earlyEndsKeepWhatWasReadAndFailuresGiveNull() throws Exception {
		// The handler is fed the events by hand. Any SAXException ends the loop early, and the
		// feed must still keep exactly one item.
		RssXmlPullParserHandler handler = new RssXmlPullParserHandler("Daily", 1, null, null);
		XmlPullParser xpp = Xml.newPullParser();
		xpp.setInput(new StringReader(RSS));
		handler.startDocument();
		try {
			// Maps each pull event to the matching SAX-style callback, after startDocument as a
			// SAX driver would call it.
			for (int event = xpp.next(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
				if (event == XmlPullParser.START_TAG) {
					handler.startElement(xpp);
				} else if (event == XmlPullParser.TEXT) {
					handler.characters(xpp);
				} else if (event == XmlPullParser.END_TAG) {
					handler.endElement(xpp);
				}
			}
		} catch (SAXException maxItemsReached) {
		}
		assertEquals(1, handler.getFeed().getAllItems().size());

		try (TestSupport server = new TestSupport()) {
			MyAsyncTask<Void, RssItem, Rss> stopped = new MyAsyncTask<Void, RssItem, Rss>() {
				@Override
				protected Rss doInBackground(Void... params) {
					return null;
				}
			};
			// Setting the stop flag before the read makes getFeed return an empty Rss rather than
			// null.
			stopped.isStopProcess = true;
			Rss rss = RssReader.getFeed("Daily", server.serve("/rss", RSS), null, stopped);
			assertNotNull(rss);
			assertEquals(0, rss.getAllItems().size());
			// An unserved path answers 404 and a mismatched tag fails parsing; both give null.
			assertNull(RssReader.getFeed("Daily", server.url("/missing"), null));
			assertNull(RssReader.getFeed("Daily", server.serve("/bad", "<rss><item></rss>"), null));
		}
	}
}
