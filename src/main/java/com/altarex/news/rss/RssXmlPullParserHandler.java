/*
 * Turns pull-parser events from RSS, Atom and NewsHeadline feeds into RssItem objects. The driving
 * loop calls startDocument first and then feeds it startElement, characters and endElement events.
 * startElement records in currentState which field the coming text belongs to, characters writes
 * the accumulated text into the current item, and endElement completes an item. Completed items go
 * into the Rss returned by getFeed and, when a task is given, are published one at a time. Parsing
 * is cut short by throwing, either when the task's stop flag is set or when the item limit is
 * reached.
 */
package com.altarex.news.rss;

import android.text.TextUtils;

import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.util.MyAsyncTask;
import com.yottabrain.commons.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;

public class RssXmlPullParserHandler {
	private Rss rss;
	private RssItem rssItem;
    private enum Tag { NONE, RSS_TITLE, RSS_LINK, RSS_DESCRIPTION, RSS_CATEGORY, RSS_PUBDATE, RSS_DC_DATE,
        RSS_LAST_BUILD_DATE, RSS_ENCODED, RSS_ITEM, ATOM_ENTRY, ATOM_CONTENT }
    private Tag currentState;
	/**
	 * Text gathered for the current element across characters calls; it is cleared only when a
	 * non-item element ends.
	 */
	private String text = "";
    /**
     * -1 means no limit on the number of items.
     */
    private int numberOfItems = -1;
    private String siteName;
    private SimpleDateFormat dateFormat;
    private MyAsyncTask<Void, RssItem, Rss> asyncTask;
    private static String ATOM_NS = "http://www.w3.org/2005/Atom";

    public RssXmlPullParserHandler(String siteName, int numberOfItems, SimpleDateFormat dateFormat, MyAsyncTask<Void, RssItem, Rss> asyncTask) {
        this.siteName = siteName;
        this.numberOfItems = numberOfItems;
        this.dateFormat = dateFormat;
        this.asyncTask = asyncTask;
    }

	public Rss getFeed() {
		return rss;
	}

	public void startDocument() throws SAXException {
		this.rss = new Rss();
		this.rssItem = new RssItem();
	}
	
	public void endDocument() throws SAXException {
		// Nothing to do
	}

    public void startElement(XmlPullParser xpp) throws SAXException {
        String nsPrefix = xpp.getNamespace();
        String localName = xpp.getName();
        // Channel-level fields seen before the first item are written into the placeholder from
        // startDocument, which the first item start then discards.
        if (localName.equals("channel")) {
            currentState = Tag.NONE;
        }
        else if (localName.equals("item") || localName.equals("entry") || localName.equals("NewsHeadline")) {
            // item and NewsHeadline count as RSS items and entry as an Atom entry; in each case a
            // fresh RssItem receives the fields that follow.
            currentState = (localName.equals("item") || localName.equals("NewsHeadline")) ? Tag.RSS_ITEM : Tag.ATOM_ENTRY;
            rssItem = new RssItem();
        }
        else if (localName.equalsIgnoreCase("title") || ("".equals(nsPrefix) && localName.equals("title"))) {
            currentState = Tag.RSS_TITLE;
        }
        else if (localName.equals("description") || localName.equals("summary")) {
            currentState = Tag.RSS_DESCRIPTION;
        }
        else if (ATOM_NS.equals(nsPrefix) && localName.equals("content")) {
            currentState = Tag.ATOM_CONTENT;
        }
        else if (localName.equals("encoded")) {
            currentState = Tag.RSS_ENCODED;
        }
        else if (localName.equals("link") || localName.equals("rsslink")) {
            // An Atom link carries its target in href, which is stored at once; an RSS link
            // supplies its target as text through characters instead.
            currentState = Tag.RSS_LINK;
            int count = xpp.getAttributeCount();
            for (int i=0; i<count; i++) {
                if ("href".equals(xpp.getAttributeName(i))) {
                    String href = xpp.getAttributeValue(i);
                    if (href != null) {
                        rssItem.setLink(href);
                    }
                }
            }
        }
        else if (localName.equals("category")) {
            currentState = Tag.RSS_CATEGORY;
        }
        else if (localName.equalsIgnoreCase("pubDate") || localName.equals("published")) {
            currentState = Tag.RSS_PUBDATE;
        }
        else if (localName.equals("date")) {
            currentState = Tag.RSS_DC_DATE;
        }
        else if (localName.equals("lastBuildDate")) {
            currentState = Tag.RSS_LAST_BUILD_DATE;
        }
        else {
            currentState = Tag.NONE;
        }
    }

	public void characters(final XmlPullParser xpp) throws SAXException {
        // Checked on every text event so that a stopped task ends parsing promptly, even in the
        // middle of an item.
        if (asyncTask != null && asyncTask.isStopProcess) {
            throw new ProcessInteruptedSAXException();
        }

        if (currentState == Tag.NONE) {
            return;
        }

        // One element's text can arrive in several events, so the text accumulates here and each
        // branch below rewrites its field with the whole text so far.
        text += xpp.getText();
		
		switch (currentState) {
			case RSS_TITLE:
				// The site name is appended to every title, so a title Foo from site Bar is stored
				// as Foo - Bar.
				rssItem.setTitle(text + " - " + siteName);
                break;
			case RSS_LINK:
                rssItem.setLink(text);
                break;
			case RSS_DESCRIPTION:
			case RSS_ENCODED:
			case ATOM_CONTENT:
                text = TextUtil.removeWhiteSpaces(text);
                rssItem.setDescription(text);
				break;
			case RSS_CATEGORY:
                rssItem.setCategory(text);
				break;
			case RSS_PUBDATE:
                rssItem.setPubDate(text.replace("\n", "").trim());
				break;
			case RSS_DC_DATE:
                rssItem.setDcDate(text.replace("\n", "").trim());
                break;
            case RSS_LAST_BUILD_DATE:
                rssItem.setLastBuildDate(text.replace("\n", "").trim());
                break;
            default:
                break;
		}
	}
	
	public void endElement(XmlPullParser xpp) throws SAXException {
		String localName = xpp.getName();
        if (localName.equals("item") || localName.equals("entry") || localName.equals("NewsHeadline"))
        {
            // Order matters: the date is reformatted and blank fields filled before the item is
            // stored and published, so listeners see the final values.
            formatPubDateTime();
            clean();
            rss.addItem(rssItem);

            if (asyncTask != null) {
                asyncTask.publish(rssItem);
            }

            // Checked after publishing, so the item that reaches the limit is still delivered.
            checkForMaxItems();
		}
        else {
            text = "";
            currentState = Tag.NONE;
        }
	}

    /**
     * Rewrites the date returned by getPubDate from the feed's format into
     * DISPLAY_DATE_FORMATTER's pattern; any parse failure is ignored and the stored date is left
     * unchanged.
     */
    private void formatPubDateTime() {
        try {
            if (dateFormat != null) {
                String pubDate = rssItem.getPubDate();
                // Reference comparison: this branch runs only for that exact shared formatter
                // instance.
                if (dateFormat == NewsConfiguration.PUBDATE_FORMAT.ATOM) {
                    // Drops the colon in an offset such as "+05:30", giving "+0530".
                    pubDate = pubDate.replaceFirst(":(\\d\\d)$", "$1");
                }
                Date date = dateFormat.parse(pubDate);
                rssItem.setPubDate(RssItem.DISPLAY_DATE_FORMATTER.format(date));
            }
        }
        catch (Exception ex) {
        }
    }

    private void clean() {
        if (("Telugu Content - " + siteName).equals(rssItem.getTitle())) {
            rssItem.setTitle(rssItem.getDescription());
        }
        else if (TextUtils.isEmpty(rssItem.getTitle())) {
            rssItem.setTitle(rssItem.getDescription());
        }
        else if (TextUtils.isEmpty(rssItem.getDescription())) {
            rssItem.setDescription(rssItem.getTitle());
        }
    }

    private void checkForMaxItems() throws MaxItemsFetchedSAXException {
        // With a limit of 10, the throw happens once the 10th item has been added.
        if (numberOfItems != -1 && numberOfItems == rss.getAllItems().size())
        {
            throw new MaxItemsFetchedSAXException("Max Number of Elements reached!");
        }
    }

    static class ProcessInteruptedSAXException extends SAXException {
        private static final long serialVersionUID = 1L;

        ProcessInteruptedSAXException() {
            super("Async process stopped as user processed the back button");
        }
    }

    static class MaxItemsFetchedSAXException extends SAXException
    {
        private static final long serialVersionUID = 1L;

        MaxItemsFetchedSAXException(String message) {
            super(message);
        }
    }
}
